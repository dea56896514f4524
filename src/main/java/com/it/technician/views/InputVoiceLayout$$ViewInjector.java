/*
 * Binds the ten views of the voice input panel from source into InputVoiceLayout's fields, casting
 * each one to its declared type; reset sets the same ten fields back to null. findRequiredView
 * fails with the quoted description when an id is missing. The cast fails when the layout puts a
 * view of another class under that id. So the layout must match these ids and types, including the
 * Voice4Layout and the two VoiceLayout views.
 */
package com.it.technician.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class InputVoiceLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, InputVoiceLayout target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.animRecordLayout, "field 'mAnimRecordLayout'");
    target.mAnimRecordLayout = (View) (view);
    view = (View) finder.findRequiredView(source, R.id.animRecordIV, "field 'mAnimRecordIV'");
    target.mAnimRecordIV = (ImageView) (view);
    view = (View) finder.findRequiredView(source, R.id.voice4Layout, "field 'mVoice4Layout'");
    // InputVoiceLayout adds kept recordings to this view and reads its path and time lists.
    target.mVoice4Layout = (Voice4Layout) (view);
    view = (View) finder.findRequiredView(source, R.id.editLayout, "field 'mEditLayout'");
    target.mEditLayout = (View) (view);
    view = (View) finder.findRequiredView(source, R.id.recordLayout, "field 'mRecordLayout'");
    target.mRecordLayout = (View) (view);
    view = (View) finder.findRequiredView(source, R.id.closeRecordIV, "field 'mCloseRecordIV'");
    target.mCloseRecordIV = (ImageView) (view);
    view = (View) finder.findRequiredView(source, R.id.startRecordIV, "field 'mStartRecordIV'");
    target.mStartRecordIV = (ImageView) (view);
    view = (View) finder.findRequiredView(source, R.id.voiceLayoutLeft, "field 'mVoiceLayoutLeft'");
    target.mVoiceLayoutLeft = (VoiceLayout) (view);
    view = (View) finder.findRequiredView(source, R.id.voiceLayoutRight, "field 'mVoiceLayoutRight'");
    target.mVoiceLayoutRight = (VoiceLayout) (view);
    view = (View) finder.findRequiredView(source, R.id.countTimeTV, "field 'mCountTimeTV'");
    target.mCountTimeTV = (TextView) (view);
  }

  /**
   * After reset, setupViews and the touch handling must not run, since both read these fields.
   */
  public static void reset(InputVoiceLayout target) {
    target.mAnimRecordLayout = null;
    target.mAnimRecordIV = null;
    target.mVoice4Layout = null;
    target.mEditLayout = null;
    target.mRecordLayout = null;
    target.mCloseRecordIV = null;
    target.mStartRecordIV = null;
    target.mVoiceLayoutLeft = null;
    target.mVoiceLayoutRight = null;
    target.mCountTimeTV = null;
  }
}
