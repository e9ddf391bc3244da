/*
 * Lists every country from Country.getAll, flag and dialling code on each row. Each edit of the
 * search box narrows the list: shown is rebuilt from the full list through Country.matches, and
 * the adapter then redraws. A tap finishes with RESULT_OK and that country's toJson text under the
 * extra "country", which Country.fromJson reads back.
 */
package com.sahooz.library;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mimevo.app.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sahooz country picker's {@code com.sahooz.library.PickActivity}: lists the
 * countries and regions with their flags and dialling codes, filtered by the search text; tapping
 * one finishes with RESULT_OK and the country as {@link Country#toJson()} in the extra "country".
 */
public class PickActivity extends AppCompatActivity {

    public static final String EXTRA_COUNTRY = "country";

    private final List<Country> shown = new ArrayList<>();
    private List<Country> all;
    private CountryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick);
        all = Country.getAll(this);
        shown.addAll(all);

        ListView listView = findViewById(R.id.lv_country);
        adapter = new CountryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Country country = shown.get(position);
                Intent data = new Intent();
                data.putExtra(EXTRA_COUNTRY, country.toJson());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        EditText etSearch = findViewById(R.id.et_country_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    private void filter(String text) {
        shown.clear();
        for (Country country : all) {
            if (country.matches(text)) {
                shown.add(country);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class CountryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Country getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
            Country country = getItem(position);
            ((ImageView) view.findViewById(R.id.iv_country_flag)).setImageResource(country.flag);
            ((TextView) view.findViewById(R.id.tv_country_name)).setText(country.name);
            ((TextView) view.findViewById(R.id.tv_country_code)).setText("+" + country.code);
            return view;
        }
    }
}
