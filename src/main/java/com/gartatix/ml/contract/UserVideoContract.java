package com.gartatix.ml.contract;

/**
 * A user's videos: what the presenter has the screen show.
 */
public interface UserVideoContract {

    interface IView {
        void showError();

        void showEmpty();

        void showContent();

        void notifyData();

        void notifyItemRangeInserted(int positionStart, int itemCount);

        void removeFooterView();

        void showFooterLoadingView();

        void showFooterEndView();

        void showLoading();

        void hideLoading();
    }
}
