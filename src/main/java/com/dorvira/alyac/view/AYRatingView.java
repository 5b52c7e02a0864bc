/*
 * Shows a row of star images. The constructor inflates the layout and collects every child into
 * starViews, all set to the off image. setRating then gives the first stars the drawable passed to
 * setDrawable and resets the rest to off.
 */
package com.dorvira.alyac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvira.alyac.R;


import java.util.ArrayList;

public class AYRatingView extends LinearLayout {
   int filledDrawable;
   LayoutInflater layoutInflater;
   LinearLayout rootLayout;
   ArrayList<ImageView> starViews;

   public AYRatingView(Context context, AttributeSet attr) {
      super(context, attr);
      this.initViews(context);
   }

   /**
    * Each child of the inflated root is cast to ImageView, so a child of any other type throws
    * ClassCastException.
    */
   private void initViews(Context context) {
      LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
      this.layoutInflater = inflater;
      LinearLayout layout = (LinearLayout)this.layoutInflater.inflate(R.layout.am_rating_view, null);
      this.rootLayout = layout;
      ArrayList<ImageView> stars = new ArrayList<>();
      this.starViews = stars;
      this.addView(this.rootLayout);
      int childCount = this.rootLayout.getChildCount();
      int index = 0;

      while(index < childCount) {
         int next = index + 1;
         ImageView child = (ImageView)this.rootLayout.getChildAt(index);
         int offDrawable = R.drawable.ic_app_score_off;
         child.setImageResource(offDrawable);
         this.starViews.add(child);
         index = next;
      }

   }

   /**
    * Used only by the next setRating call; until set, filledDrawable is 0.
    */
   public void setDrawable(int drawableId) {
      this.filledDrawable = drawableId;
   }

   /**
    * The rating is clamped to 0..5; rating 3, for example, gives stars 0 to 2 filledDrawable and
    * stars 3 and 4 the off image. Indexes run up to 4, so starViews needs at least five stars, or
    * get throws IndexOutOfBoundsException.
    */
   public void setRating(int rating) {
      if(rating > 5) {
         rating = 5;
      }

      if(rating < 0) {
         rating = 0;
      }

      int index = 0;

      while(true) {
         int next = index + 1;
         if(index >= rating) {
            int offIndex = index;

            while(offIndex < 5) {
               int nextOff = offIndex + 1;
               ImageView offStar = this.starViews.get(offIndex);
               int offDrawable = R.drawable.ic_app_score_off;
               offStar.setImageResource(offDrawable);
               offIndex = nextOff;
            }

            return;
         }

         ImageView star = this.starViews.get(index);
         int drawable = this.filledDrawable;
         star.setImageResource(drawable);
         index = next;
      }
   }
}
