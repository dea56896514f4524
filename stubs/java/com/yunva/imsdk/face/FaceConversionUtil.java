// Stand-in for the Yunva IM SDK: com.yunva.imsdk.face.FaceConversionUtil, the emoji text table. The app ships no
// emoji list, so getFileText prepares an empty table.
package com.yunva.imsdk.face;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FaceConversionUtil {
    private static FaceConversionUtil instance;

    /** Emoji text (e.g. "[smile]") to drawable name. */
    private final Map<String, String> emojiMap = new HashMap<String, String>();

    public static synchronized FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    public void getFileText(Context context) {
        emojiMap.clear();
    }
}
