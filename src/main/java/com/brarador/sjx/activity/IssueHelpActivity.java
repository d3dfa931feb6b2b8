/*
 * Provides a feedback form with a suggestion box, a contact box and a live character count. The
 * overrides getContentId, initWidget and initClick supply the layout, style the toolbar and attach
 * the text watcher. The annotated views and the click handler are wired by
 * IssueHelpActivity_ViewBinding. Submitting only checks that a suggestion was typed, then shows a
 * toast and clears both fields.
 */
package com.brarador.sjx.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarador.sjx.R;

public class IssueHelpActivity extends com.brarador.sjx.ad.activity.BaseActivity {

    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.et_input_suggestion)
    EditText mEtInputSuggestion;
    @BindView(R.id.et_input_contact)
    EditText mEtInputContact;
    @BindView(R.id.toolBar_onBack)
    ImageView mOnBack;
    @BindView(R.id.toolBar_title)
    TextView mTitle;
    private Toolbar mToolLayout;

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // 设置工具栏
        mOnBack.setImageResource(R.drawable.iv_back);
        mTitle.setText("问题反馈");
        mTitle.setTextColor(Color.WHITE);
        // The toolbar itself is not bound by annotation, so it is looked up by id here.
        mToolLayout = findViewById(R.id.toolBar);
        mToolLayout.setBackgroundResource(R.color.colorBlue1);

    }

    @Override
    protected void initClick() {
        super.initClick();
        // 意见输入框字数统计
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // Up to 150 characters the label reads, for example, "42/150". Past 150 the label
                // keeps its last value and a toast appears on each further change, so pasting from
                // 149 to 151 characters leaves "149/150".
                if (length <= 150) {
                    mTvCount.setText(length + "/150");
                }else{
                    Toast.makeText(IssueHelpActivity.this,"150字以内",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.toolBar_onBack, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.btn_commit:
                // Only the suggestion is required; the contact field may stay empty.
                if (TextUtils.isEmpty(mEtInputSuggestion.getText().toString())){
                    Toast.makeText(this,"请输入您的意见或建议",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this,"提交成功",Toast.LENGTH_SHORT).show();
                    // Clearing the suggestion fires onTextChanged with a length of 0, which resets
                    // the label to "0/150".
                    mEtInputSuggestion.getText().clear();
                    mEtInputContact.getText().clear();
                }
                break;
        }
    }
}
