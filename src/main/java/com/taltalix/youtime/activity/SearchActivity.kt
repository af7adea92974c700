/*
 * Runs the search entry screen: it lists past queries stored in the testtable2 table, shows
 * suggestions from ApiClient.service.search_suggest while the user types, and hands a submitted
 * query to SearchResultActivity. Queries reach the table by two routes, the search button and
 * GetHistoryEvent posts on RxBus. Both routes reload the whole table into history, drop repeats,
 * reverse the list and bind it to a three-column grid. The suggestions list is shared with
 * KeywordAdapter, so fetchSuggestions refills it in place and then only notifies the adapter. All
 * database work goes through MainActivity.dbHelp, which must be non-null before init runs, or the
 * !! throws.
 */
package com.taltalix.youtime.activity

import android.content.ContentValues
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.adapter.KeywordAdapter
import com.taltalix.youtime.adapter.SearchHistoryAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivitySearchBinding
import com.taltalix.youtime.event.GetHistoryEvent
import com.taltalix.youtime.utils.MyDataDBOpenHelp
import com.taltalix.youtime.utils.RxBus

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Date

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    
    private var subscription: Disposable? = null
    /**
     * Holds the suggestion call in flight, so the next fetch can dispose it before starting
     * another.
     */
    private var suggestRequest: Disposable? = null
    /**
     * Distinct history strings in display order, rebuilt from the table on each save rather than
     * appended to.
     */
    private val history: ArrayList<String> = ArrayList()
    /**
     * KeywordAdapter is given this same list, so it is changed in place and never replaced.
     */
    val suggestions: ArrayList<String> = ArrayList()
    
    override fun createBinding(inflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(inflater)
    }
    
    override fun init() {
        // Starts at the time the screen opens, so text typed within 400 ms of opening fetches
        // nothing; the TextWatcher below captures and updates it.
        var lastSearchTime = Date().time
        loadHistory()
        // Other screens can record a keyword by posting GetHistoryEvent; onDestroy disposes this
        // subscription.
        subscription = RxBus.getDefault().toObservable(GetHistoryEvent::class.java).subscribe(Consumer<GetHistoryEvent> { event -> saveHistoryKey(event.key) })
        binding.searchBack.setOnClickListener { finish() }
        binding.search.setOnClickListener {
            val str = binding.editSearch.text.toString()
            // Blank or whitespace-only input does nothing: no save and no results screen.
            if (str.trim() != "") {
                saveSearchHistory()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(binding.editSearch.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // Hides the suggestion list so it is not still showing when the user comes back
                // from results.
                binding.keyword.visibility = View.GONE
                val type = binding.editSearch.text.toString()
                SearchResultActivity.start(this, type.trim())
            }
        }
        // clears the stored search history
        binding.searchShan.setOnClickListener {
            val db = MainActivity.dbHelp!!.writableDatabase
            // Deleting every row and then zeroing id leaves the table empty; the helper is then
            // closed and replaced, so later calls open a fresh MyDataDBOpenHelp.
            db.execSQL("delete from testtable2")
            db.execSQL("update testtable2 SET id = 0")
            MainActivity.dbHelp!!.close()
            MainActivity.dbHelp = MyDataDBOpenHelp(this)
            // Nothing is left to show, so the history header and grid are hidden.
            binding.historySearch.visibility = View.GONE
            binding.skyword.visibility = View.GONE
        }
        binding.keyword.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.keyword.adapter = KeywordAdapter(this, suggestions)
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field hides the suggestion panel at once, and afterTextChanged then
                // returns early, so no request is sent for empty text.
                if (binding.editSearch.text.trim().toString().isEmpty()) {
                    binding.flRv.visibility = View.GONE
                }
            }
    
            override fun afterTextChanged(p0: Editable?) {
                if (binding.editSearch.text.trim().toString().isEmpty()) {
                    return
                }
                // request suggestions at most once every 400 ms
                val currentTime = Date().time
                // Example: the last fetch was at 1000 and a key comes at 1300; 300 is under 400,
                // so it is skipped, while a key at 1450 fetches.
                if (currentTime - lastSearchTime < 400) {
                    return
                }
                binding.flRv.visibility = View.VISIBLE
                // Set before the request starts, so the 400 ms window counts from when the request
                // was sent, not from its reply.
                lastSearchTime = Date().time
                fetchSuggestions()
            }
       
        })
    }
    
    override fun onDestroy() {
        // Disposes the RxBus subscription, so later GetHistoryEvent posts no longer write through
        // this activity.
        subscription?.dispose()
        super.onDestroy()
    }

    /**
     * Inserts the trimmed field text as a new row, then rebuilds history from all rows, keeping
     * only the first occurrence of each string, and reverses it so later rows come first. Example:
     * rows a, b, a give [a, b], shown as b, a.
     */
    fun saveSearchHistory() {
        history.clear()
        val search = binding.editSearch.text.toString().trim()
        val db = MainActivity.dbHelp!!.writableDatabase
        val values = ContentValues()
        if (search != "") {
            values.put("history", search)
            db.insert("testtable2", null, values)
            val cursor = db.rawQuery("select * from testtable2", null)
            if (cursor.moveToFirst()) {
                binding.historySearch.visibility = View.VISIBLE
                binding.skyword.visibility = View.VISIBLE
                do {
                    if (!history.contains(cursor.getString(1))) {
                        history.add(cursor.getString(1))
                    }
                } while (cursor.moveToNext())
                cursor.close()
                history.reverse()
                // A new adapter and grid manager are set each time because the list was rebuilt;
                // the grid shows three entries per row.
                val manager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
                binding.skyword.layoutManager = manager
                binding.skyword.adapter = SearchHistoryAdapter(this, history)
            }
        }
    }
    
    /**
     * Called once from init; unlike the save paths it inserts nothing and does not clear history
     * first.
     */
    fun loadHistory() {
        val db = MainActivity.dbHelp!!.writableDatabase
        val cursor = db.rawQuery("select * from testtable2", null)
        // Newest first, as the save paths show it.
        if (cursor.moveToFirst()) {
            binding.historySearch.visibility = View.VISIBLE
            binding.skyword.visibility = View.VISIBLE
            do {
                if (!history.contains(cursor.getString(1))) {
                    history.add(cursor.getString(1))
                }
            } while (cursor.moveToNext())
            history.reverse()
            val manager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
            binding.skyword.layoutManager = manager
            binding.skyword.adapter = SearchHistoryAdapter(this, history)
        }
        // Closed on both branches, so an empty table also releases its cursor.
        cursor.close()
    }
    
    /**
     * Same steps as saveSearchHistory, but the text comes from the event rather than the edit
     * field; an empty keyword inserts nothing.
     */
    fun saveHistoryKey(keyword: String) {
        history.clear()
        val db = MainActivity.dbHelp!!.writableDatabase
        val values = ContentValues()
        if (keyword != "") {
            values.put("history", keyword)
            db.insert("testtable2", null, values)
            val cursor = db.rawQuery("select * from testtable2", null)
            if (cursor.moveToFirst()) {
                binding.historySearch.visibility = View.VISIBLE
                binding.skyword.visibility = View.VISIBLE
                do {
                    if (!history.contains(cursor.getString(1))) {
                        history.add(cursor.getString(1))
                    }
                } while (cursor.moveToNext())
                cursor.close()
                history.reverse()
                val manager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
                binding.skyword.layoutManager = manager
                binding.skyword.adapter = SearchHistoryAdapter(this, history)
            }
        }
    }
    
    fun fetchSuggestions() {
        // Cleared before the request is sent; the adapter is only notified once a reply or an
        // error arrives.
        suggestions.clear()
        // Disposing the earlier call stops a slower reply from filling the list after a newer one.
        suggestRequest?.dispose()
        // On success the typed text goes first, ahead of the returned strings; on error it is the
        // only entry, so the list always offers the raw query.
        suggestRequest = ApiClient.service.search_suggest(binding.editSearch.text.trim().toString(), 10, "")
            .compose(RxTransformers.activityTransformer(this))
            .subscribe(Consumer<ArrayList<String>> { strings ->
                suggestions.add(binding.editSearch.text.trim().toString())
                suggestions.addAll(strings)
                binding.keyword.adapter!!.notifyDataSetChanged()
                // The field may have been cleared while the request ran; the list then stays
                // hidden.
                if (binding.editSearch.text.trim().toString().length != 0) {
                    binding.keyword.visibility = View.VISIBLE
                }
            }, Consumer<Throwable> { suggestions.add(binding.editSearch.text.trim().toString())
                binding.keyword.adapter!!.notifyDataSetChanged()
                if (binding.editSearch.text.trim().toString().length != 0) {
                    binding.keyword.visibility = View.VISIBLE
                }
            })
    }
}
