package com.pelritec.commune.ui.dialog;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.pelritec.commune.ui.fragment.index.IndexCommuneFragment;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.skateboard.zxinglib.CaptureActivity;

// Forwards a click to the handler chosen by type; the last type opens an image picker for a QR code.
public final class DialogButtonRouter implements View.OnClickListener {
    public final int type;
    public final Object target;
    public DialogButtonRouter(Object target,int type){
        this.type=type;
        this.target=target;
    }
    @Override
    public final void onClick(View view) {
        // The cast for each type happens only at click time, so a mismatched target fails on the
        // first click, not at construction.
        switch (type){
            case 0:{
                CommentOperationDialogFragment.handleRoutedClick((CommentOperationDialogFragment) target,view);
                return;
            }
            case 1:{
                CommuneSettingDialogFragment.handleRoutedClick((CommuneSettingDialogFragment) target,view);
                return;
            }
            case 2:{
                ShareDialogFragment.handleRoutedClick((ShareDialogFragment) target, view);
                return;
            }
            case 3:{
                IndexCommuneFragment.handleRoutedClick((IndexCommuneFragment) target, view);
                return;
            }
            case 4:{
                StyledPlayerControlView.a((StyledPlayerControlView) target,view);
                return;
            }
            // Every type above 4 lands here and needs a CaptureActivity target.
            default:{
                CaptureActivity activity=(CaptureActivity)target;
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picked image comes back to the activity's onActivityResult under request
                // code activity.a. The chooser lists every app that handles the gallery pick
                // intent.
                activity.startActivityForResult(Intent.createChooser(intent, "选择二维码图片"), activity.a);
                return;
            }
        }
    }
}
