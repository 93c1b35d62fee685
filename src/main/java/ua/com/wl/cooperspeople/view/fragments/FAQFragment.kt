/*
 * Shows a help page from a fixed address in a WebView with JavaScript enabled, and frees the
 * WebView when the view goes away.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import kotlinx.android.synthetic.main.fragment_faq.*

import ua.com.wl.cooperspeople.R

class FAQFragment : BaseFragment() {
    private val faqUrl = "https://help.example/faq1.html"

    companion object {
        fun newInstance() = FAQFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_faq, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        faqWebView.settings.javaScriptEnabled = true
        faqWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app; the WebChromeClient below supports page dialogs and window requests.
        faqWebView.webViewClient = WebViewClient()
        faqWebView.webChromeClient = WebChromeClient()
        faqWebView.loadUrl(faqUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing true removes cached disk files as well as memory. destroy must come last, since
        // the WebView can't be used after it.
        faqWebView.clearCache(true)
        faqWebView.clearHistory()
        faqWebView.destroy()
    }

    override fun inject() {
    }
}
