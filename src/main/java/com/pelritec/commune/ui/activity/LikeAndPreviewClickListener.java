package com.pelritec.commune.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import com.pelritec.commune.model.CommuneIndexModel;
import com.pelritec.commune.model.LikeModel;
import com.pelritec.commune.ui.dialog.CxLoginChoosePopup;
import com.pelritec.commune.ui.dialog.PreviewImageDialogFragment;
import com.pelritec.commune.ui.fragment.index.IndexCommuneFragment;

import java.util.List;

public final class LikeAndPreviewClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * Argument roles swap by kind: for 1 and 2 the first argument is a CheckBox or an image list
     * and the second is the dialog, not the reverse.
     */
    public LikeAndPreviewClickListener(Object object, Object object2, int n) {
        this.kind = n;
        this.target = object;
        this.value = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // Any kind outside 0–2 opens banner settings, so the target must then be an
                // IndexCommuneFragment with a CommuneIndexModel.
                IndexCommuneFragment.onBannerSettingsClick((IndexCommuneFragment)this.target, (CommuneIndexModel)this.value, (View)view);
                return;
            }
            case 2: {
                PreviewImageDialogFragment.showSaveDialog((List)this.target, (PreviewImageDialogFragment)this.value, (View)view);
                return;
            }
            case 1: {
                CxLoginChoosePopup.onOneKeyLoginClick((CheckBox)this.target, (CxLoginChoosePopup)this.value, (View)view);
                return;
            }
            case 0: 
        }
        ArticleActivity.onLikeClick((ArticleActivity)this.target, (LikeModel)this.value, (View)view);
    }
}
