/*
 * Shows a list of promotion tags as rows, each with a short badge and a content line, and can
 * collapse the list to its first two rows behind a toggle. Construction inflates the base layout.
 * One of initRight or initBottom must then run before setTags, because they inflate the toggle
 * area and look up the row container, toggle, counter text and arrow that refreshView uses.
 * refreshView rebuilds every row and resets the list to collapsed. Clicking the toggle flips
 * isOpen, and showContent then updates the label, row visibility and arrow from it.
 */
package com.mivevan.caiduoduo.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Tag;
import com.mivevan.caiduoduo.util.TagTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签展示
 */
public class TagsLayout extends LinearLayout {

    /**
     * Kept from init so refreshView can inflate one item layout per tag.
     */
    private LayoutInflater inflater;

    private LinearLayout tagsItemContainer;

    private LinearLayout clickArea;

    private TextView tagsCount;

    private ImageView indic;

    private List<Tag> tags = new ArrayList<Tag>();

    private int visibleItem = 0;
    /**
     * Number of entries from the last setTags, null entries included, used as the loop bound when
     * building and showing rows.
     */
    private int tagSize = 0;

    /**
     * 0 after initRight and 1 after initBottom; only a non-zero value lets setText write the
     * toggle label.
     */
    private int clickType = 0;

    /**
     * When set, every row stays visible and the toggle stays hidden, whatever the tag count.
     */
    private boolean isExpend = false;

    private boolean isClickForFull = false;

    private boolean isShowAllForFull = false;

    private boolean isWhiteForTagText = false;

    private boolean isTwolineForTagText = false;

    private String text;

    private ObjectAnimator animator;

    /**
     * Whether the collapsed list is currently opened by the toggle; every refresh resets it to
     * false.
     */
    private boolean isOpen = false;

    private int contentTextSize = 12;

    private String iconText;

    /**
     * Start and end rotation angles, reused for each arrow animation.
     */
    private float[] value = new float[2];

    public TagsLayout(Context context) {
        this(context, null);
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        // Inflates with this view as parent, so the layout's views become children of TagsLayout
        // and findViewById on this finds them.
        inflater.inflate(R.layout.tags_layout, this);
    }

    private void initDelay() {
        tagsItemContainer = (LinearLayout) findViewById(R.id.linear_tags_item);
        clickArea = (LinearLayout) findViewById(R.id.linear_tags_click_area);
        // Stays hidden until refreshView decides whether there are more than two tags.
        clickArea.setVisibility(View.GONE);
        tagsCount = (TextView) findViewById(R.id.tv_tags_num);
        indic = (ImageView) findViewById(R.id.iv_indic);

        clickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state and then applies it; the next refreshView sets it back to
                // closed.
                isOpen = !isOpen;
                showContent();
            }
        });
    }

    public void initRight() {
        ViewStub vs = (ViewStub) this.findViewById(R.id.vs_tags_layout_click_right);
        // Inflating a stub removes it from the hierarchy, so a second call would find no stub
        // here.
        vs.inflate();
        initDelay();
    }

    public void initBottom() {
        ViewStub vs = (ViewStub) this.findViewById(R.id.vs_tags_layout_click_bottom);
        vs.inflate();
        // Marks the bottom variant so setText fills the counter with expand and collapse wording.
        clickType = 1;
        initDelay();
    }

    public void setTags(List<Tag> list) {
        tags.clear();
        // Copies the entries into this view's own list, so later changes to the caller's list do
        // not alter what refreshView reads.
        tags.addAll(list);

        refreshView();
    }

    private void refreshView() {

        // Rows from the previous call are dropped so each setTags starts from an empty container.
        if (tagsItemContainer != null && tagsItemContainer.getChildCount() > 0) {
            tagsItemContainer.removeAllViews();
        }

        tagSize = tags.size();
        isOpen = false;

        if (isExpend) {
            clickArea.setVisibility(View.GONE);
        } else {
            // With two or fewer tags every row is shown, so no toggle is needed and the counter is
            // cleared.
            if (tagSize <= 2) {
                clickArea.setVisibility(View.GONE);
                tagsCount.setText("");
            } else {
                clickArea.setVisibility(View.VISIBLE);
                // The list starts collapsed, so the bottom variant shows the expand wording.
                setText(false);
            }
        }

        for (int i = 0; i < tagSize; i++) {
            final Tag tmpTag = tags.get(i);
            // Null entries produce no row, so child indexes can fall behind tag indexes; addTags
            // handles this through its null checks.
            if (tmpTag == null) {
                continue;
            } else {
                // Inflated without a parent and added to the container at the end of the loop.
                View tmpView = inflater.inflate(R.layout.tags_item_layout, null);
                TextView tv_tag = (TextView) tmpView.findViewById(R.id.tv_tag);
                TextView tv_tag_content = (TextView) tmpView.findViewById(R.id.tv_tag_content);
                tv_tag_content.setTextSize(contentTextSize);
                if (isWhiteForTagText) {
                    tv_tag_content.setTextColor(Color.parseColor("#ffffff"));
                }
                // Line limits apply only when full display is off: two lines if requested,
                // otherwise a single line.
                if (!isShowAllForFull) {
                    if (isTwolineForTagText) {
                        tv_tag_content.setMaxLines(2);
                    } else {
                        tv_tag_content.setSingleLine();
                    }
                }
                // "###" separates words; it becomes a full-width comma here and then a comma plus
                // two spaces for display, so "a###b" is shown as "a,  b". Null words give an empty
                // string, and the content text is then left unset.
                text = tmpTag.getWords() != null ? tmpTag.getWords().replace("###", "，") : "";
                iconText = tmpTag.getIconText();

                if (!TextUtils.isEmpty(text)) {
                    tv_tag_content.setText(text.replaceAll("，", ",  "));
                }

                // The badge is filled only when there is icon text. A colorCode such as "ff5000"
                // is prefixed to "#ff5000" and tints the badge drawable; without one, the
                // background is chosen by tag type through TagTools.
                if (!TextUtils.isEmpty(iconText)) {
                    tv_tag.setText(iconText);
                    String colorCode = tmpTag.getColorCode();
                    if (!TextUtils.isEmpty(colorCode)) {
                        tv_tag.setBackgroundResource(R.drawable.promotion_tag_manjian);

                        tv_tag.setBackgroundDrawable(TagTools.tintDrawable(tv_tag.getBackground(), ColorStateList.valueOf(Color.parseColor("#" + colorCode))));
                    } else {
                        tv_tag.setBackgroundResource(getBackgroundResroueByType(tmpTag.getType()));
                    }
                }

                if (isClickForFull) {
                    String type = "" + tmpTag.getType();
                    if ("6".equals(type)) {

                    } else if ("11".equals(type)) {

                    } else if ("12".equals(type)) {

                    }

                    // With full click enabled, tags whose activity range is 2 get a forward arrow
                    // at the right of the content text and a click listener on the row.
                    if (tmpTag.getActivityRange() == 2) {

                        tv_tag_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_cart_shop_forward, 0);
                        tmpView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                }
                tagsItemContainer.addView(tmpView);
            }
        }

        // Visibility and the arrow are set only when at least one row was built, and the arrow is
        // set without animation.
        if (tagsItemContainer.getChildCount() > 0) {
            addTags(isExpend);
            setImageIndic(isExpend, false);
        }
    }

    /**
     * Converts half-width characters to full-width. A space becomes the ideographic space U+3000,
     * and each printable ASCII character from '!' to '~' is shifted by 65248 (0xFEE0), so 'A' (65)
     * becomes 65313, the full-width A U+FF21. All other characters pass through unchanged.
     */
    public String toSBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > ' ' && c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);

            }
        }
        return new String(c);
    }

    /**
     * Keeps the label, rows and arrow in step with isOpen after a toggle click, and animates the
     * arrow.
     */
    private void showContent() {
        setText(isOpen);
        addTags(isOpen);
        setImageIndic(isOpen, true);
    }

    /**
     * Loops to tagSize rather than to the child count; when null tags were skipped, trailing
     * indexes have no child, getChildAt returns null, and that index is skipped. When collapsed
     * with five rows, indexes 0 and 1 stay visible and 2 to 4 are gone.
     */
    private void addTags(boolean showAll) {
        for (int i = 0; i < tagSize; i++) {
            if (isExpend) {

                View view = tagsItemContainer.getChildAt(i);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                if (showAll || tagSize <= 2) {
                    View view = tagsItemContainer.getChildAt(i);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view = tagsItemContainer.getChildAt(i);
                    if (view != null) {
                        view.setVisibility(i < 2 ? View.VISIBLE : View.GONE);
                    }
                }
            }

        }
    }

    /**
     * The arrow rotation is 0 when closed and -180 when open. A click animates between these over
     * 500 ms, while a refresh sets the end angle directly.
     */
    private void setImageIndic(boolean isOpen, boolean isAnim) {
        if (isAnim) {
            indic.clearAnimation();
            if (isOpen) {
                value[0] = 0;
                value[1] = -180;
            } else {
                value[0] = -180;
                value[1] = 0;
            }
            animator = ObjectAnimator.ofFloat(indic, "rotation", value);
            animator.setDuration(500);
            animator.start();
        } else {
            indic.clearAnimation();
            indic.setRotation(isOpen == false ? 0 : -180);
        }
    }

    private int getBackgroundResroueByType(int type) {
        return TagTools.getPromotionTag(type + "");
    }

    /**
     * Does nothing for the right variant, whose counter text is therefore never changed here.
     */
    private void setText(boolean isOpen) {
        if (clickType != 0) {
            if (isOpen) {
                tagsCount.setText("点击收起");
            } else {
                tagsCount.setText("查看更多");
            }
        }
    }

    /**
     * Like the other option setters, this takes effect only when the next setTags rebuilds the
     * rows.
     */
    public void setExpendAll() {
        isExpend = true;
    }

    public void setClickEnableForFull() {
        this.isClickForFull = true;
    }

    public void setShowAllForFull() {
        this.isShowAllForFull = true;
    }

    public void setWhiteForTagText() {
        this.isWhiteForTagText = true;
    }

    /**
     * Clears the show-all flag so the two-line limit in refreshView applies; calling
     * setShowAllForFull afterwards removes the limits again.
     */
    public void setTwolineForTagText() {
        this.isShowAllForFull = false;
        this.isTwolineForTagText = true;
    }

    /**
     * Applied through TextView.setTextSize(float), which treats the value as scaled pixels.
     */
    public void setContentTextSize(int size) {
        this.contentTextSize = size;
    }
}
