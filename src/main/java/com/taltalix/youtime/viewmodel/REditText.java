/*
 * An EditText that keeps a list of tag objects and makes each tag behave as one unit inside the
 * typed text. Each tag is stored with its prefix already added to its text. setObject inserts a
 * tag at the cursor and records it, and applyForegroundSpans colours the recorded tags found in
 * the content. onSelectionChanged clears highlights and moves a cursor that lands inside a tag to
 * its end. The delete-key listener selects a whole tag so a second delete removes it. Tags are
 * found by text search, so the first occurrence of a tag's text counts as the tag.
 */
package com.taltalix.youtime.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.youtime.youtime.R;

import java.util.ArrayList;

/**
 * #文本着色EditText
 */
@SuppressLint("AppCompatCustomView")
public class REditText extends EditText {
    /**
     * Fallback colours used when the layout sets no REditText colour attributes.
     */
    private static final int DEFAULT_FOREGROUND_COLOR = Color.parseColor("#FF8C00");
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#FFDEAD");

    //前景色
    private int foregroundColor = DEFAULT_FOREGROUND_COLOR;
    //触摸到有关键词的文本后的背景色
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;

    //缓存我们的话题
    private ArrayList<TagObject> objects = new ArrayList<>();

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取布局文件中设置的颜色属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.REditText);
        // attrs is null when the one-argument constructor is used; the defaults then apply.
        backgroundColor = array.getColor(R.styleable.REditText_object_background_color, DEFAULT_BACKGROUND_COLOR);
        foregroundColor = array.getColor(R.styleable.REditText_object_foreground_color, DEFAULT_FOREGROUND_COLOR);
        //注意：一定要进行回收，其他的Obtain是压入栈，立即使用立即回收,防止Widget系统资源被大量浪费
        array.recycle();
        initKeyListener();
    }

    /**
     * 初始化键盘事件侦听器
     */
    private void initKeyListener() {
        //添加键盘事件监听器,用来是否限制光标在不可编辑区域
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of a delete is handled, so the matching key-up passes through;
                // returning true consumes the key and stops the normal character deletion.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    boolean isHighLight = false;
                    int selectStart = getSelectionStart();
                    int selectEnd = getSelectionEnd();
                    // With a range selected, any tag whose full prefixed text equals the selection
                    // is dropped from the list, and the key is not consumed, so the default delete
                    // then removes the text.
                    if (selectStart != selectEnd) {
                        String selectStr = getText().toString().substring(selectStart, selectEnd);
                        for (int i = 0; i < objects.size(); i++) {
                            TagObject object = objects.get(i);
                            if (selectStr.equals(object.getText())) {
                                objects.remove(object);
                                // Step back after a removal so the element shifted into slot i is
                                // not skipped.
                                i--;
                            }
                        }
                        isHighLight = false;
                    } else {
                        Editable editable = getText();
                        // keyWordEnd moves the search start past the previous tag, so tags are
                        // looked for in list order through the text.
                        int keyWordEnd = 0;
                        for (int i = 0; i < objects.size(); i++) {
                            String keyWord = objects.get(i).getText();
                            int startKeyWord = getText().toString().indexOf(keyWord, keyWordEnd);
                            // Example: text "hi #abc" with tag "#abc" at 3; a cursor at 7, just
                            // after it, passes 7 >= 3 and 7 <= 7, so 3..7 is selected, highlighted
                            // and the key consumed. A cursor at 0 never matches.
                            if ((startKeyWord != -1) && (selectStart != 0) && (selectStart >= startKeyWord) && (selectStart <= startKeyWord + keyWord.length())) {
                                setSelection(startKeyWord, startKeyWord + keyWord.length());
                                isHighLight = true;
                                BackgroundColorSpan span = new BackgroundColorSpan(backgroundColor);
                                editable.setSpan(span, startKeyWord, startKeyWord + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 光标在关键字内,Tag整体选中
                                break;
                            } else {
                                isHighLight = false;
                                keyWordEnd = startKeyWord + keyWord.length();
                            }
                        }
                    }
                    // True only when a tag was just selected, so the first delete highlights the
                    // tag and the second delete, now on a selection, removes it.
                    return isHighLight;
                }
                return false;
            }
        });

    }

    /**
     * 通过编辑的内容给EditText赋值前景色
     **/
    public void applyForegroundSpans(String content) {
        //删除所有标签的时候跳过
        if (objects.size() == 0) {
            return;
        }
        //清空所有标签的时候，重置缓存
        if (TextUtils.isEmpty(content)) {
            // Empty content means the tag text is gone, so the list is emptied to match.
            objects.clear();
            return;
        }

        //动态为编辑内容设置颜色
        Editable editable = getText();
        for (int i = 0; i < objects.size(); i++) {
            TagObject tagObject = objects.get(i);
            String value = tagObject.getText();
            // Only the first occurrence of each tag gets a span. The indices come from content but
            // are applied to getText(), so content should match the current text.
            int index = content.indexOf(value);
            if (index != -1) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(foregroundColor);
                editable.setSpan(foregroundColorSpan, index, value.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 获取环境所有对象
     */
    public ArrayList<TagObject> getObjects() {
        ArrayList<TagObject> results = new ArrayList<>();
        if (null != objects && objects.size() > 0) {
            for (int i = 0; i < objects.size(); i++) {
                TagObject temp = objects.get(i);
                // replace removes every occurrence of the prefix, not just the leading one; e.g.
                // prefix "#" with stored "#a#b" gives "ab".
                String keyword = temp.getText().replace(temp.getPrefix(), "");
                // New objects are built, so callers can change the results without touching the
                // stored prefixed tags.
                TagObject result = new TagObject();
                result.setPrefix(temp.getPrefix());
                result.setText(keyword);
                results.add(result);
            }
        }
        return results;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (objects == null || objects.size() == 0) {
            return;
        }
        Editable editable = getText();
        // All background spans, including the delete highlight, are removed on any selection
        // change, so a highlight lasts only until the cursor moves.
        for (BackgroundColorSpan span : editable.getSpans(0, editable.length(), BackgroundColorSpan.class)) {
            editable.removeSpan(span);
        }
        //限制光标选中在关键字的末端
        for (int i = 0; i < objects.size(); i++) {
            String keyword = objects.get(i).getText();
            int keywordStart = getText().toString().indexOf(keyword);
            int keywordEnd = keywordStart + keyword.length();
            // A cursor after a tag's first character and up to its end is moved to the end; e.g. a
            // tag at 3..7 with selStart 5 jumps to 7.
            if (keywordStart != -1 && selStart > keywordStart && selStart <= keywordEnd) {
                setSelection(keywordEnd);
            }
        }
    }

    /**
     * 设置对象并将加入到缓存
     *
     * @param object
     */
    public void setObject(TagObject object) {
        if (object == null) {
            return;
        }
        String prefix = object.getPrefix();
        String textStr = object.getText();
        // A tag needs both a non-empty prefix and non-empty text; otherwise nothing is stored or
        // inserted.
        if (TextUtils.isEmpty(textStr) || TextUtils.isEmpty(prefix)) {
            return;
        }
        textStr = prefix + textStr;
        // The caller's own object is changed to hold prefix plus text, and that same object is
        // kept in the list.
        object.setText(textStr);
        objects.add(object);
        int index = this.getSelectionStart();
        Editable editable = getText();
        // getSelectionStart is -1 when the editor has no selection; the tag is then recorded but
        // no text is inserted.
        if (index >= 0) {
            editable.insert(index, textStr);
            // Inserting at the cursor pushes the cursor past the new text, so the space follows
            // the tag; e.g. cursor 0 and tag "#a" give "#a " with the cursor at 3.
            editable.insert(getSelectionStart(), " ");
            this.setSelection(getSelectionStart());
        }
    }
}
