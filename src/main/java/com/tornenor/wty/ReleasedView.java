package com.tornenor.wty;

/**
 * The boost result screen.
 */
public interface ReleasedView extends BaseView {

    void setReleasedSize(double releasedSize);

    void setReleasedText(String text);
}
