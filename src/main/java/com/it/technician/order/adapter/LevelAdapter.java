/*
 * Feeds a sectioned list for a points-level screen. addLevelSection fills levels with one hint
 * section and two rule sections, then redraws. The list library calls getSectionCount,
 * getCountForSection and the two view methods. Those methods inflate a layout for each row kind,
 * keep a holder in the view's tag and call its bind with a section and position. Each holder reads
 * its data back from levels by index, so levels must match the indexes the list hands out.
 * getLevelHint turns a point total into a sentence, using the same bands that addTechnicianRules
 * lists.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.LevelBean;
import com.it.technician.bean.LevelItemBean;
import com.it.technician.views.LevelLinearLayout;
import com.plistview.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class LevelAdapter extends SectionedBaseAdapter {
    private Context context;
    /**
     * Each entry is one section: its type picks the header layout and its item list supplies the
     * rows. It starts empty, so nothing shows until addLevelSection runs.
     */
    private List<LevelBean> levels = new ArrayList<>();

    public LevelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getSectionCount() {
        return levels.size();
    }

    /**
     * Reads the section's item list directly, so every LevelBean in levels needs a non-null list.
     * addLevelSection gives the header-only hint section an empty list so its count is 0.
     */
    @Override
    public int getCountForSection(int section) {
        return levels.get(section).getItemList().size();

    }

    /**
     * Used by getItem. An index outside the section's list throws from List.get.
     */
    public LevelItemBean getLevelItem(int section, int position) {
        return levels.get(section).getItemList().get(position);
    }


    @Override
    public Object getItem(int section, int position) {
        return getLevelItem(section, position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int section, int position) {
        return 0;
    }


    /**
     * Two header kinds: 0 for the top hint and 1 for a rule title. These are the only types
     * addLevelSection sets.
     */
    @Override
    public int getSectionHeaderViewTypeCount() {
        return 2;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        return levels.get(section).getType();
    }

    /**
     * All item rows share the level_item layout, so a recycled view's tag is always a
     * ViewHolder_item and can be rebound without checking its kind.
     */
    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.level_item, parent, false);
            holder = new ViewHolder_item(convertView);
            convertView.setTag(holder);

        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        holder.bind(section, position);

        return convertView;
    }

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;

        // The header type picks the layout only when a new view is inflated. A recycled view keeps
        // the holder created for it and is simply rebound.
        int type = getSectionHeaderViewType(section);

        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.level_section_top, parent, false);
                    holder = new ViewHolder_section_top(convertView);
                    convertView.setTag(holder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.level_section_title, parent, false);
                    holder = new ViewHolder_section_title(convertView);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        // Header holders use only the section index and ignore the position argument, which is
        // passed as -1.
        holder.bind(section, -1);
        return convertView;
    }

    /**
     * Item row: shows the range label and passes the item's type (1 for technician, 2 for
     * enterprise, as set by addLevelSection) and its starting grade to LevelLinearLayout.setLevel.
     */
    class ViewHolder_item implements BaseViewHolder {
        @InjectView(R.id.gradeTV)
        TextView mGradeTV;
        @InjectView(R.id.levelLayout)
        LevelLinearLayout mLevelLayout;

        public ViewHolder_item(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int position) {
            LevelBean levelBean = levels.get(section);
            LevelItemBean levelItemBean = levelBean.getItemList().get(position);
            mGradeTV.setText(levelItemBean.getText());
            mLevelLayout.setLevel(levelItemBean.getType(),levelItemBean.getGrade());

        }
    }

    /**
     * Header for the type-0 section; shows the hint text that addLevelSection stored from
     * getLevelHint.
     */
    class ViewHolder_section_top implements BaseViewHolder {
        @InjectView(R.id.tv)
        TextView mTv;

        public ViewHolder_section_top(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int position) {
            LevelBean levelBean = levels.get(section);
            mTv.setText(levelBean.getTopText());
        }
    }


    /**
     * Header for type-1 sections; shows the section's title.
     */
    class ViewHolder_section_title implements BaseViewHolder {
        @InjectView(R.id.titleTV)
        TextView mTitleTV;

        public ViewHolder_section_title(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int position) {
            LevelBean levelBean = levels.get(section);
            mTitleTV.setText(levelBean.getTitle());
        }
    }

    /**
     * Appends three sections in order: a type-0 hint section with no items, the technician rules
     * with items of type 1, then the enterprise rules with items of type 2. Nothing is cleared
     * first, so each call adds three more sections. The single notifyDataSetChanged at the end
     * redraws once for all of them.
     */
    public void addLevelSection(int grade) {
        LevelBean levelBean = new LevelBean();
        levelBean.setType(0);
        levelBean.setTopText(getLevelHint(grade));
        levelBean.setItemList(new ArrayList<LevelItemBean>());
        levels.add(levelBean);


        levelBean = new LevelBean();
        levelBean.setType(1);
        levelBean.setTitle("技师加分规则");
        levelBean.setItemList(new ArrayList<LevelItemBean>());
        addTechnicianRules(levelBean,1);
        levels.add(levelBean);

        levelBean = new LevelBean();
        levelBean.setType(1);
        levelBean.setTitle("企业加分规则");
        levelBean.setItemList(new ArrayList<LevelItemBean>());
        addEnterpriseRules(levelBean,2);
        levels.add(levelBean);

        notifyDataSetChanged();
    }

    // Builds the hint telling how many points are missing until the next award.
    public String getLevelHint(int grade) {

        // Each band sets leftGrade to its upper bound plus one minus grade, which is the points
        // needed to reach the next band's first value. For grade 7 the 6–10 band gives 11 - 7 = 4.
        // A negative grade matches no band and reaches the final return with leftGrade 0 and empty
        // title and place.
        int leftGrade = 0;
        String title = "";
        String place = "";
        // Zero points is a band of its own, with exactly one point missing.
        if (grade == 0) {
            leftGrade = 1;
            title = "1枚";
            place = "银牌";
        } else if (grade >= 1 && grade <= 5) {
            leftGrade = 6 - grade;
            title = "2枚";
            place = "银牌";
        } else if (grade >= 6 && grade <= 10) {
            leftGrade = 11 - grade;
            title = "3枚";
            place = "银牌";
        } else if (grade >= 11 && grade <= 20) {
            leftGrade = 21 - grade;
            title = "4枚";
            place = "银牌";
        } else if (grade >= 21 && grade <= 50) {
            leftGrade = 51 - grade;
            title = "5枚";
            place = "银牌";
        } else if (grade >= 51 && grade <= 100) {
            leftGrade = 101 - grade;
            title = "1枚";
            place = "金牌";
        } else if (grade >= 101 && grade <= 150) {
            leftGrade = 151 - grade;
            title = "2枚";
            place = "金牌";
        } else if (grade >= 151 && grade <= 200) {
            leftGrade = 201 - grade;
            title = "3枚";
            place = "金牌";
        } else if (grade >= 201 && grade <= 300) {
            leftGrade = 301 - grade;
            title = "4枚";
            place = "金牌";
        } else if (grade >= 301 && grade <= 400) {
            leftGrade = 401 - grade;
            title = "5枚";
            place = "金牌";
        } else if (grade >= 401 && grade <= 500) {
            leftGrade = 501 - grade;
            title = "1个";
            place = "银杯";
        } else if (grade >= 501 && grade <= 700) {
            leftGrade = 701 - grade;
            title = "2个";
            place = "银杯";
        } else if (grade >= 701 && grade <= 1000) {
            leftGrade = 1001 - grade;
            title = "3个";
            place = "银杯";
        } else if (grade >= 1001 && grade <= 1300) {
            leftGrade = 1301 - grade;
            title = "4个";
            place = "银杯";
        } else if (grade >= 1301 && grade <= 1800) {
            leftGrade = 1801 - grade;
            title = "5个";
            place = "银杯";
        } else if (grade >= 1801 && grade <= 2500) {
            leftGrade = 2501 - grade;
            title = "1个";
            place = "金杯";
        } else if (grade >= 2501 && grade <= 3500) {
            leftGrade = 3501 - grade;
            title = "2个";
            place = "金杯";
        } else if (grade >= 3501 && grade <= 5000) {
            leftGrade = 5001 - grade;
            title = "3个";
            place = "金杯";
        } else if (grade >= 5001 && grade <= 7000) {
            leftGrade = 7001 - grade;
            title = "4个";
            place = "金杯";
        } else if (grade >= 7001 && grade <= 10000) {
            leftGrade = 10001 - grade;
            title = "5个";
            place = "金杯";
        } else if (grade >= 10001) {
            return "阁下已经达到最高等级";
        }
        // Joins the missing points, the count and the place into one sentence. For example, grade
        // 7 yields 4 with the third count of the first place value.
        return "阁下还差" + leftGrade + "分就有" + title + "高逼格" + place + "了哦";
    }

    /**
     * Appends twenty items, one per technician band. Each label gives the range, grade holds the
     * band's first value, and type is copied onto every item and later passed to setLevel when the
     * row binds.
     */
    public void addTechnicianRules(LevelBean levelBean,int type) {

        levelBean.getItemList().add(createLevelItem("1分-5分",1, type));
        levelBean.getItemList().add(createLevelItem("6分-10分",6, type));
        levelBean.getItemList().add(createLevelItem("11分-20分",11, type));
        levelBean.getItemList().add(createLevelItem("21分-50分",21, type));
        levelBean.getItemList().add(createLevelItem("51分-100分",51, type));
        levelBean.getItemList().add(createLevelItem("101分-150分",101, type));
        levelBean.getItemList().add(createLevelItem("151分-200分",151, type));
        levelBean.getItemList().add(createLevelItem("201分-300分",201, type));
        levelBean.getItemList().add(createLevelItem("301分-400分",301, type));
        levelBean.getItemList().add(createLevelItem("401分-500分",401, type));
        levelBean.getItemList().add(createLevelItem("501分-700分",501, type));
        levelBean.getItemList().add(createLevelItem("701分-1000分",701, type));
        levelBean.getItemList().add(createLevelItem("1001分-1300分",1001, type));
        levelBean.getItemList().add(createLevelItem("1301分-1800分",1301, type));
        levelBean.getItemList().add(createLevelItem("1801分-2500分",1801, type));
        levelBean.getItemList().add(createLevelItem("2501分-3500分",2501, type));
        levelBean.getItemList().add(createLevelItem("3501分-5000分",3501, type));
        levelBean.getItemList().add(createLevelItem("5001分-7000分",5001, type));
        levelBean.getItemList().add(createLevelItem("7001分-10000分",7001, type));
        levelBean.getItemList().add(createLevelItem("10001分-20000分",10001, type));
    }

    /**
     * Same shape as addTechnicianRules, with twenty enterprise bands whose bounds differ from
     * getLevelHint's. The hint therefore follows the technician bands only.
     */
    public void addEnterpriseRules(LevelBean levelBean,int type) {
        levelBean.getItemList().add(createLevelItem("1分-5分",1, type));
        levelBean.getItemList().add(createLevelItem("6分-20分",6, type));
        levelBean.getItemList().add(createLevelItem("21分-40分",21, type));
        levelBean.getItemList().add(createLevelItem("41分-90分",41, type));
        levelBean.getItemList().add(createLevelItem("91分-150分",91, type));
        levelBean.getItemList().add(createLevelItem("151分-250分",151, type));
        levelBean.getItemList().add(createLevelItem("251分-500分",251, type));
        levelBean.getItemList().add(createLevelItem("501分-750分",501, type));
        levelBean.getItemList().add(createLevelItem("751分-1000分",751, type));
        levelBean.getItemList().add(createLevelItem("1001分-1500分",1001, type));
        levelBean.getItemList().add(createLevelItem("1501分-2000分",1501, type));
        levelBean.getItemList().add(createLevelItem("2001分-3000分",2001, type));
        levelBean.getItemList().add(createLevelItem("3001分-5000分",3001, type));
        levelBean.getItemList().add(createLevelItem("5001分-7000分",5001, type));
        levelBean.getItemList().add(createLevelItem("7001分-10000分",7001, type));
        levelBean.getItemList().add(createLevelItem("10001分-15000分",10001, type));
        levelBean.getItemList().add(createLevelItem("15001分-20000分",15001, type));
        levelBean.getItemList().add(createLevelItem("20001分-30000分",20001, type));
        levelBean.getItemList().add(createLevelItem("30001分-50000分",30001, type));
        levelBean.getItemList().add(createLevelItem("50001分-100000分",50001, type));
    }

    /**
     * Builds one row and returns it without adding it anywhere; callers append it to a section's
     * list.
     */
    public LevelItemBean createLevelItem(String text,int grade, int type) {
        LevelItemBean item = new LevelItemBean();
        item.setText(text);
        item.setGrade(grade);
        item.setType(type);
        return item;
    }

}
