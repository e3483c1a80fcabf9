/*
 * Stand-in for AgentWeb (com.just.agentweb, not served by the registry): builds a real
 * android.webkit.WebView (JavaScript on, links opened inside it) with a thin progress bar on top
 * as its "default indicator", puts both into the given parent, and loads the url given to go().
 * Only the chain the app calls is here: with(Activity).setAgentWebParent(ViewGroup, LayoutParams)
 * .useDefaultIndicator().createAgentWeb().ready().go(url), then clearWebCache() and destroy().
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {

    private final FrameLayout container;
    private final WebView webView;

    private AgentWeb(FrameLayout container, WebView webView) {
        this.container = container;
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Clears the WebView's cache, including files on disk. */
    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        return this;
    }

    /** Removes the browser from its parent and destroys the WebView. */
    public void destroy() {
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        webView.stopLoading();
        container.removeView(webView);
        webView.destroy();
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The browser is added to parent with these layout params. */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(activity, parent, lp);
        }
    }

    public static final class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams lp;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.lp = lp;
        }

        /** A thin horizontal progress bar over the page that follows the loading progress. */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(activity, parent, lp, true);
        }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams lp;
        private final boolean indicator;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, boolean indicator) {
            this.activity = activity;
            this.parent = parent;
            this.lp = lp;
            this.indicator = indicator;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            FrameLayout container = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            container.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if (indicator) {
                final ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                progress.setMax(100);
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
                container.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        progress.setProgress(newProgress);
                        progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
            }

            parent.addView(container, lp);
            return new PreAgentWeb(new AgentWeb(container, webView));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the url in the browser. */
        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
