// Replacement for the media picker library (not served): what to pick, how many, and the request
// code handed back with the result.
package com.quexin.pickmedialib;

public class PickMediaParameter {
    String type = "image/*";
    int min = 1;
    int max = 1;
    int requestCode;

    public PickMediaParameter picture() {
        type = "image/*";
        return this;
    }

    public PickMediaParameter video() {
        type = "video/*";
        return this;
    }

    public PickMediaParameter audio() {
        type = "audio/*";
        return this;
    }

    public PickMediaParameter min(int min) {
        this.min = min;
        return this;
    }

    public PickMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
