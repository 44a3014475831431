/*
 * Loads the general login-failure text from the app's string resources for a given Context.
 */
package com.elrelia.mobile.asimov.DAL;

import android.content.Context;

import com.elrelia.mobile.asimov.R;

public class MessagesHelper
{
   public static String getGeneralLoginFailedErrorMessage(Context context)
   {
      return context.getResources().getString(R.string.general_login_failed_error);
   }
}
