/*
 * Fragment contract for an A4 image page: it receives picked images through setImages and writes
 * its result when save is called.
 */
package com.pelvelix.newprint.image.fragment;

import com.pelvelix.newprint.base.InitFragment;

import java.util.ArrayList;

import app.picker.ImageInfo;

public abstract class BaseA4ImageTemplateFagment extends InitFragment {

    public abstract void setImages(ArrayList<ImageInfo> images);

    public abstract void save();

}
