/*
 * Shows a searchable country picker: a JSON list of countries is read from the app's assets,
 * turned into display strings, grouped under their first letter, sorted and handed to a
 * RecyclerView, its section-title decoration and a letter slide bar. Touching a letter on the bar
 * scrolls the list to that section, scrolling the list updates the bar's shown letter, and tapping
 * a row posts a sticky CountryEvent and closes the screen. init fills countryNames and creates the
 * adapter and decoration before buildLetterIndex runs, because that method reads all three.
 */
package com.taltalix.youtime.activity

import android.content.res.AssetManager
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.adapter.ItemNumberAdapter
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivityCountryBinding
import com.taltalix.youtime.data.CountryInfo
import com.taltalix.youtime.data.ItemBean
import com.taltalix.youtime.event.CountryEvent
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.utils.TitleItemDecoration
import com.taltalix.youtime.viewmodel.LetterSlideBar
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.TreeSet

class CountryActivity : BaseActivity<ActivityCountryBinding>() {
        override fun createBinding(inflater: LayoutInflater)=ActivityCountryBinding.inflate(inflater)

        private var adapter: ItemNumberAdapter? = null
        private var layoutManager: LinearLayoutManager? = null
        private var titleDecoration: TitleItemDecoration? = null
        /**
         * Display strings built in init; buildLetterIndex turns them into the sorted list items.
         */
        private val countryNames: MutableList<String> = ArrayList<String>()

        override fun init() {
            binding.ivCom.setOnClickListener { finish() }
            for (item in loadCountries()) {
                // For shortName "AB", tel "12" and en "Foo" this gives "AB+12(Foo)"; the click
                // handler later cuts at the first "(" to drop the part in parentheses.
                countryNames.add(item.shortName + "+" + item.tel+""+"("+item.en+")")
            }
            adapter = ItemNumberAdapter()
            layoutManager = LinearLayoutManager(this)
            layoutManager!!.setOrientation(LinearLayoutManager.VERTICAL)
            binding.Rv.setLayoutManager(layoutManager)
            binding.Rv.setAdapter(adapter)
            titleDecoration = TitleItemDecoration(this)
            binding.Rv.addItemDecoration(titleDecoration!!)

            binding.slideBar.setOnTouchLetterChangeListener(object :
                LetterSlideBar.OnTouchLetterChangeListener {
                override fun onTouchLetterChange(s: String) {
                    // The letter's character code is the section key; -1 means no row has that
                    // letter, so the list stays where it is.
                    val position = adapter!!.getPositionForSection(s.toCharArray()[0].code)
                    if (position != -1) {
                        layoutManager!!.scrollToPositionWithOffset(position, 0)
                    }
                }
            })
            // Must come after the adapter and titleDecoration are created, since buildLetterIndex
            // dereferences both with !!.
            buildLetterIndex()
            adapter!!.setOnItemClickListener(object : ItemNumberAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, content: String?) {
                    // For "AB+12(Foo)" strings[0] is "AB+12"; a row without "(" is posted whole.
                    val strings = content!!.split("(")
                    RxBus.getDefault().postSticky(CountryEvent(strings[0]))
                    this@CountryActivity.finish()
                }
            })
            binding.Rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                    val firstVisibleItemPosition1 = layoutManager!!.findFirstVisibleItemPosition()
                    // Both arguments are the same first visible index, and dy > 0 tells the
                    // adapter the scroll direction; an empty result leaves the bar's letter
                    // unchanged.
                    val show = adapter!!.getSectionLetter(
                        firstVisibleItemPosition,
                        firstVisibleItemPosition1,
                        dy > 0
                    )
                    if (!TextUtils.isEmpty(show)) {
                        binding.slideBar.setShowLetter(show)
                    }
                }
            })
        }

        private fun loadCountries(): ArrayList<CountryInfo> {
            val json: String = readAssetFile("country.json") // 读取 JSON 数据
            return parseCountries(json)
        }

        /**
         * The TypeToken keeps the generic element type so Gson builds CountryInfo objects rather
         * than untyped maps.
         */
        fun parseCountries(json: String?): ArrayList<CountryInfo> {
            val gson = Gson()
            return gson.fromJson(
                json,
                object : TypeToken<List<CountryInfo?>?>() {}.getType()
            )
        }

        /**
         * Reads through the application context, so it does not depend on this activity's
         * lifetime; an IOException is only printed, and whatever was read so far, possibly
         * nothing, is returned.
         */
        fun readAssetFile(fileName: String?): String {
            val stringBuilder = StringBuilder()
            try {
                val assetManager: AssetManager = MyApplication.context.getAssets()
                val inputStream: InputStream = assetManager.open(fileName!!)
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var line: String?
                bufferedReader.use { reader ->
                    while ((reader.readLine().also { line = it }) != null) {
                        // Lines are joined without line breaks, which JSON parsing tolerates since
                        // they are only whitespace there.
                        stringBuilder.append(line)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return stringBuilder.toString()
        }


    private fun buildLetterIndex() {
        val items = mutableListOf<ItemBean>()
        for (i in countryNames.indices) {
            val itemBean = ItemBean(countryNames[i])
            // Only the first character decides the section: "ab+1" gives "A", while a digit or an
            // accented letter fails the A-Z match and gives "#".
            val firstChar = countryNames[i].substring(0, 1).uppercase(Locale.getDefault())
            val pattern = Regex("[A-Z]")
            itemBean.letters = if (pattern.matches(firstChar)) firstChar.uppercase(Locale.getDefault()) else "#"
            items.add(itemBean)
        }
        val comparator = LetterComparator()
        // Sorts by section letter alone; Collections.sort is stable, so entries sharing a letter
        // keep their JSON order.
        Collections.sort(items, comparator)
        // Using the same ordering in a TreeSet yields each letter once, A to Z followed by "#",
        // matching the order of the sorted items.
        val letters = TreeSet<String>(Comparator { string1, string2 -> compareLetters(string1, string2) })
        for (itemBean in items) {
            letters.add(itemBean.letters)
            itemBean.name = itemBean.name
            itemBean.en = itemBean.en
        }
        binding.slideBar.setLetters(ArrayList<String>(letters))
        titleDecoration!!.addData(items)
        adapter!!.addItems(items)
    }


    /**
     * Orders list items by their section letter through compareLetters, so "#" entries end up
     * last.
     */
    class LetterComparator : Comparator<ItemBean> {
        override fun compare(bean1: ItemBean, bean2: ItemBean): Int {
            return compareLetters(bean1.letters, bean2.letters)
        }
    }

    companion object {
        // "#" sorts after every letter
        fun compareLetters(letter1: String, letter2: String): Int {
            if (letter1 == "#") {
                return if (letter2 == "#") 0 else 1
            }
            if (letter2 == "#") {
                return -1
            }
            // Otherwise plain string order, so comparing "A" with "C" gives a negative result.
            return letter1.compareTo(letter2)
        }
    }

}
