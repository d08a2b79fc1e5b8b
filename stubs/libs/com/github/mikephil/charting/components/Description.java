// Stand-in for MPAndroidChart's Description: the text a chart shows in its bottom-right corner.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
