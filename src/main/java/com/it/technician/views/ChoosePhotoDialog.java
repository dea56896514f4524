/*
 * Shows a dialog offering a camera shot, a gallery pick or cancel, and hands the choice to the
 * hosting Activity through startActivityForResult. onCreate makes the app folder on external
 * storage. takePic then builds a file path in that folder on a worker thread and launches the
 * camera, while chooseFromLocal launches a picker at once. Each action dismisses the dialog first,
 * and takePic's failures come back as toasts through handler.
 */
package com.it.technician.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.utils.ToastMaster;

import java.io.File;

/**
 * 单选相册还是照相的dialog
 *
 */
public class ChoosePhotoDialog extends Dialog {

    /**
     * Must be an Activity, because both launch methods cast it in order to start activities for a
     * result; it also supplies the toast strings.
     */
    Context context;

    public ChoosePhotoDialog(Context context) {
        this(context, 0);
    }

    public ChoosePhotoDialog(Context context, int theme) {
        // The style always comes from ChoosePhotoDialogStyle, whatever theme is passed.
        super(context, R.style.ChoosePhotoDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_photo);
        ButterKnife.inject(this);
        // Makes sure the folder that takePic writes the camera file into exists; mkdirs also
        // creates any missing parent folders.
        File file = new File(Environment.getExternalStorageDirectory() + Constants.appDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 照相
     */
    @OnClick(R.id.layout1)
    public void takePic() {
        dismiss();
        // The storage check, path building and camera launch run on a new thread, after the dialog
        // is already dismissed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        // A new file name per shot from the current milliseconds, e.g.
                        // 1700000000000.jpg. The path is kept in Constants.imageFilePath, which
                        // outlives this dialog.
                        Constants.imageFilePath = Environment.getExternalStorageDirectory()
                                + Constants.appDir
                                + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri imageUri = Uri.fromFile(new File(
                                Constants.imageFilePath));
                        intent.putExtra("orientation", 0);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        ((Activity) context)
                                .startActivityForResult(intent, Constants.firstRequestCode);
                    } catch (Throwable e) {
                        // Any Throwable from building the path or starting the camera lands here
                        // and is reported as canNotFindSD on the handler's thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastMaster.showLongToast(context, context.getResources().getString(R.string.canNotFindSD));
                            }
                        });
                    }
                } else {
                    // When storage is not mounted, nothing is launched and the NoSD message is
                    // shown.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastMaster.showLongToast(context, context.getResources().getString(R.string.NoSD));
                        }
                    });
                }
            }
        }).start();

    }

    @OnClick(R.id.layout2)
    public void chooseFromLocal() {
        dismiss();
        // Request codes firstRequestCode (camera) and secondRequestCode (gallery) tell the two results
        // apart in the activity.
        Intent getImage = new Intent(Intent.ACTION_PICK, null);
        getImage.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        ((Activity) context).startActivityForResult(getImage, Constants.secondRequestCode);
    }

    /**
     * Overrides Dialog.cancel, so a cancel, including one from the back key, only dismisses and
     * sends no cancel message.
     */
    @Override
    @OnClick(R.id.layout3)
    public void cancel() {
        dismiss();
    }

    /**
     * Built while the dialog is constructed, so it posts to the constructing thread's Looper;
     * takePic's worker uses it to show toasts there.
     */
    Handler handler = new Handler();
}
