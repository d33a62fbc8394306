// Stand-in for NewbieGuide's HighlightOptions (com.app.hubert.guide.model): the guide layout shown
// beside a highlight and what a click on the highlight does.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {

    private RelativeGuide relativeGuide;
    private View.OnClickListener onClickListener;

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {

        private final HighlightOptions options = new HighlightOptions();

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
