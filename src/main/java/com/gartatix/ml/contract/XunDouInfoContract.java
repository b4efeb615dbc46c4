/*
 * Declares the three states its screen's view switches between: empty, error and content.
 */
package com.gartatix.ml.contract;

/**
 * My XunDou screen's contract.
 */
public interface XunDouInfoContract {
    interface IView {
        void showEmpty();

        void showError();

        void showContent();
    }
}
