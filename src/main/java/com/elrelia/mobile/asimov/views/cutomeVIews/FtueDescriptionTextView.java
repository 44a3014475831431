/*
 * Shows an optional image above a title and subtitle, using the ftue_desciption_text data-binding
 * layout. It is filled from XML attributes when inflated and can be changed later through the
 * public setters. All constructors chain to the four-argument one, which inflates and binds the
 * layout, reads the FtueDescriptionTextView styleable and then applies the values it found.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.databinding.FtueDesciptionTextBinding;
import com.jaychang.st.SimpleText;

public class FtueDescriptionTextView extends RelativeLayout {
    private FtueDesciptionTextBinding binding;

    public FtueDescriptionTextView(Context context) {
        this(context,null);
    }

    public FtueDescriptionTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FtueDescriptionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public FtueDescriptionTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.ftue_desciption_text,this,true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.FtueDescriptionTextView,0,0);

        // Attributes are read by index: 0 is the image, 1 the subtitle and 2 the title, so these
        // indices must line up with the styleable's entries.
        Drawable imageDrawable = typedArray.getDrawable(0);
        String groupSubTitle = typedArray.getString(1);
        String groupTitle = typedArray.getString(2);
        typedArray.recycle();



        // Without an image attribute, the image view is set to GONE, so it takes up no space in
        // the layout.
        if (imageDrawable!=null){
            setImage(imageDrawable);
            showImage();
        }

        else
            hideImage();

        // A null or empty attribute leaves the layout's own text in place.
        if (!TextUtils.isEmpty(groupSubTitle))
            setGroupSubTitle(groupSubTitle);

        if (!TextUtils.isEmpty(groupTitle))
            setGroupTitle(groupTitle);
    }

    private void setImage(Drawable imageDrawable) {
        binding.image.setImageDrawable(imageDrawable);
    }

    public void setImage(int imageResId){
        binding.image.setImageResource(imageResId);
    }

    public void setGroupTitle(String groupTitle){

        binding.groupTitle.setText(groupTitle);
    }

    public void setGroupSubTitle(String groupSubTitle){

        binding.groupSubTitle.setText(groupSubTitle);
    }

    /**
     * Overload for SimpleText styled text, set on the same title view as the String version.
     */
    public void setGroupTitle(SimpleText groupTitle){

        binding.groupTitle.setText(groupTitle);
    }

    public void showImage(){
        binding.image.setVisibility(VISIBLE);
    }

    public void hideImage(){
        binding.image.setVisibility(GONE);
    }
}
