/*
 * Shows the privacy policy as a scrolling list with sticky section headers built from two
 * string-array resources, and reports the user's choice as the activity result. The close icon in
 * the toolbar sets RESULT_CANCELED and the check action in the options menu sets RESULT_OK, and
 * each then finishes the activity.
 */
package ua.com.wl.cooperspeople.view.activities

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat

import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import kotlinx.android.synthetic.main.activity_privacy_policy.*

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.managers.CheckedLinearLayoutManager
import ua.com.wl.cooperspeople.view.adapters.recyclerview.StickyRecyclerAdapter
import ua.com.wl.cooperspeople.view.fragments.BaseFragment

class PrivacyPolicyActivity : BaseActivity() {

    companion object {
        const val privacyRequestCode = 200
    }

    override fun inject() {}

    override fun getDefaultFragment(): BaseFragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        setupToolbar()
        // Headers and texts come from separate arrays and are handed to the adapter as two lists.
        val headers = resources.getStringArray(R.array.policy_headers).asList()
        val texts = resources.getStringArray(R.array.policy_texts).asList()
        val stickyRecyclerAdapter = StickyRecyclerAdapter(headers, texts)
        // The decoration is built on the same adapter instance that the RecyclerView shows, so the
        // sticky headers are drawn from that adapter's data.
        val headersDecoration = StickyRecyclerHeadersDecoration(stickyRecyclerAdapter)
        policyRecyclerView.layoutManager = CheckedLinearLayoutManager(this)
        policyRecyclerView.adapter = stickyRecyclerAdapter
        policyRecyclerView.addItemDecoration(headersDecoration)
    }

    private fun setupToolbar() {
        // The toolbar hides its title and shows a close icon in place of the default up arrow.
        setSupportActionBar(toolbarRecovery)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        toolbarRecovery.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close_blue)
        toolbarRecovery.setNavigationOnClickListener {
            // Closing from the toolbar always reports a cancel, so the caller can tell it apart
            // from accepting through the check item.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.privacy_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the check item sets a result, and every item, including that one, is still passed
        // on to the superclass.
        if (item.itemId == R.id.action_check) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
