// Stand-in for the Umeng update SDK: com.umeng.update.UmengDialogButtonListener, told which update-dialog button was
// pressed (5 = update, 6 = not now, 7 = ignore this version).
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
