/*
 * Shows given content in a WebView. The static starter puts the string in the intent, and onCreate
 * reads it back. It loads the string as a page address when it is one and renders it as HTML
 * otherwise.
 */
package com.elrelia.mobile.asimov.utilities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.databinding.HtmlContentLoaderBinding;

/**
 * Shows a page (terms of use, privacy) in a WebView under a toolbar whose back arrow closes it.
 * The content is either a web address or the HTML itself.
 */
public class HtmlContentWebViewLoaderActivity extends AppCompatActivity {
    private static final String CONTENT_EXTRA = "HTML_CONTENT";

    public static void loadThisAlready(Context context, String content) {
        Intent intent = new Intent(context, HtmlContentWebViewLoaderActivity.class);
        intent.putExtra(CONTENT_EXTRA, content);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK; an activity context needs no flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HtmlContentLoaderBinding binding = DataBindingUtil.setContentView(this, R.layout.html_content_loader);
        binding.toolbarContainer.toolbar.setNavigationOnClickListener(v -> finish());
        String content = getIntent().getStringExtra(CONTENT_EXTRA);
        if (content == null) {
            // A missing extra becomes an empty HTML page rather than a null passed to the WebView.
            content = "";
        }
        if (URLUtil.isNetworkUrl(content)) {
            binding.webview.loadUrl(content);
        } else {
            // With a null base URL, the string is rendered as HTML decoded as UTF-8.
            binding.webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
