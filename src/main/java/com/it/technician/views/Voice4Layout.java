/*
 * Keeps two lists in step with its child views: entry i of voicePathList and of timeList belongs
 * to child i. addVoice appends to all three, and a delete removes the same index from all three.
 * setVoices rebuilds everything from a server string, and addVoice adds one clip. The record
 * button view passed in is hidden when the fourth clip arrives and shown again after a delete.
 * Taps play the clip through RecordUtils.
 */
package com.it.technician.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.it.car.widgets.UIAlertView;
import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.utils.RecordUtils;
import com.it.technician.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of up to four voice clips; a tap plays the clip. With the dialog on, a long press offers to
 * delete it, and the record button (animRecordLayout) is hidden while the row is full.
 */
public class Voice4Layout extends LinearLayout {

    private static final int MAX_VOICES = 4;

    /**
     * The getters return these lists themselves, so a caller that changes them puts them out of
     * step with the child views.
     */
    private List<String> voicePathList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    private View animRecordLayout;
    /**
     * Read when a clip is added, so clips added before setShowDialog(true) get no long-press
     * delete.
     */
    private boolean showDialog;

    public Voice4Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAnimRecordLayout(View animRecordLayout) {
        this.animRecordLayout = animRecordLayout;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * Adds a clip of the given length in seconds (e.g. "2.3"); a fifth clip is refused.
     */
    public void addVoice(String seconds, final String path) {
        // A refused clip leaves the lists and views unchanged and does not touch the record
        // button.
        if (voicePathList.size() >= MAX_VOICES) {
            return;
        }
        voicePathList.add(path);
        timeList.add(seconds);
        final TextView voiceView = new TextView(getContext());
        voiceView.setText(seconds + "\"");
        voiceView.setGravity(Gravity.CENTER);
        voiceView.setBackgroundResource(R.drawable.voice_item_bg);
        voiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordUtils.getInstance().play(path);
            }
        });
        if (showDialog) {
            voiceView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    confirmDelete(voiceView);
                    return true;
                }
            });
        }
        // Zero width with weight 1 shares the row equally among the clips; the margins are raw
        // pixels.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(4, 4, 4, 4);
        addView(voiceView, params);
        // Hidden here only once the fourth clip is in; after a delete, confirmDelete shows it
        // again.
        if (animRecordLayout != null && voicePathList.size() >= MAX_VOICES) {
            animRecordLayout.setVisibility(GONE);
        }
    }

    public void addVoicePath(String path) {
        // The label is then only the quote mark, and the time list gets "".
        addVoice("", path);
    }

    /**
     * Shows the clips of a comma-separated list of "path#seconds" entries; a path without host
     * gets the resource host.
     */
    public void setVoices(String voices) {
        removeAllViews();
        voicePathList.clear();
        timeList.clear();
        // Example: "a/v1.amr#3,,b.amr" gives resBaseUrl + "a/v1.amr" labelled 3" and resBaseUrl +
        // "b.amr" with no seconds. The empty entry is skipped, a path already starting with http
        // is kept as is, and entries past the fourth are refused by addVoice.
        for (String voice : voices.split(",")) {
            if (!StringUtils.isBlank(voice)) {
                String[] parts = voice.split("#");
                String path = parts[0].startsWith("http") ? parts[0] : Constants.resBaseUrl + parts[0];
                addVoice(parts.length > 1 ? parts[1] : "", path);
            }
        }
    }

    public List<String> getVoicePathList() {
        return voicePathList;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    private void confirmDelete(final View voiceView) {
        new UIAlertView(getContext()).setup(getResources().getString(R.string.deleteVoice), null, true,
                new UIAlertView.UIAlertViewDelegate() {
                    @Override
                    public void onDismiss(UIAlertView alertView) {
                    }

                    @Override
                    public void onButtonClicked(UIAlertView alertView, int buttonIndex) {
                        // The index is looked up when the button is pressed, not when the clip was
                        // added, because earlier deletes shift later clips to the left.
                        int index = indexOfChild(voiceView);
                        // Only button index 1 deletes. Any other button, or a clip that is already
                        // gone (index -1), leaves everything unchanged.
                        if (buttonIndex == 1 && index >= 0) {
                            removeViewAt(index);
                            voicePathList.remove(index);
                            timeList.remove(index);
                            if (animRecordLayout != null) {
                                animRecordLayout.setVisibility(VISIBLE);
                            }
                        }
                    }
                }, getResources().getString(R.string.sure), getResources().getString(R.string.cancel)).show();
    }
}
