package com.pelritec.commune.ui.activity;

public final class PushArticleRunnable
implements Runnable {
    public final PushArticleActivity activity;
    public final int kind;

    public PushArticleRunnable(PushArticleActivity pushArticleActivity, int n) {
        this.kind = n;
        this.activity = pushArticleActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Every kind but 0 re-enables the push button; kind 0 scrolls to the end and shows the
            // input.
            default: {
                PushArticleActivity.enablePushButton((PushArticleActivity)this.activity);
                return;
            }
            case 0: 
        }
        PushArticleActivity$bindData$3$2.scrollToEndAndShowInput((PushArticleActivity)this.activity);
    }
}
