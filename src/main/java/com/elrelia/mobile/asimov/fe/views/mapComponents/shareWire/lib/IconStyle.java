/*
 * Holds fixed colour and size values for cluster icons, copied once from a Builder. The builder
 * uses its Context only to turn the default dp and sp sizes into pixels.
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * Colors and sizes of the cluster icons. The builder starts from white text and stroke, a 1dp
 * stroke and 16sp text.
 */
public class IconStyle {
	private final int clusterStrokeColor;
	private final int clusterStrokeWidth;
	private final int clusterTextColor;
	private final int clusterTextSize;

	private IconStyle(Builder builder) {
		clusterStrokeColor = builder.clusterStrokeColor;
		clusterStrokeWidth = builder.clusterStrokeWidth;
		clusterTextColor = builder.clusterTextColor;
		clusterTextSize = builder.clusterTextSize;
	}

	public int getClusterStrokeColor() {
		return clusterStrokeColor;
	}

	public int getClusterStrokeWidth() {
		return clusterStrokeWidth;
	}

	public int getClusterTextColor() {
		return clusterTextColor;
	}

	public int getClusterTextSize() {
		return clusterTextSize;
	}

	public static class Builder {
		private int clusterStrokeColor = Color.WHITE;
		private int clusterStrokeWidth;
		private int clusterTextColor = Color.WHITE;
		private int clusterTextSize;

		public Builder(@NonNull Context context) {
			// applyDimension scales by display density; at density 2, the 1dp stroke becomes 2 px
			// after rounding.
			clusterStrokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
					context.getResources().getDisplayMetrics()));
			// sp also follows the user's font scale: 16sp at density 2 and font scale 1.15 is
			// 36.8, rounded to 37 px.
			clusterTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
					context.getResources().getDisplayMetrics()));
		}

		@NonNull
		public IconStyle build() {
			return new IconStyle(this);
		}
	}
}
