package com.obsalix.hrinterviewcrack;

import android.os.Bundle;

import com.obsalix.hrinterviewcrack.Communicater.IFragActCommunicater;
import com.obsalix.hrinterviewcrack.Fragment.QuestionFragment;
import com.obsalix.hrinterviewcrack.utils.AnotherActivity;

/**
 * Hosts the screens in main_container_layout and the two floating buttons they share. The crash
 * handler is installed by AnotherActivity; after a crash it starts this activity again with the
 * report in the "error" extra.
 */
public class MainActivity extends AnotherActivity implements IFragActCommunicater {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String error = getIntent().getStringExtra("error");
        if (error != null) {
            System.out.println(error);
        }

        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.main_container_layout, new QuestionFragment(), "QuestionFragment")
                    .commit();
        }
    }

    @Override
    public void actvityToFRagment(Bundle bundle) {
    }

    /**
     * A "title" entry becomes the activity's title; anything else, and null, is ignored.
     */
    @Override
    public void fragmentToActivity(Bundle bundle) {
        if (bundle != null && bundle.getString("title") != null) {
            setTitle(bundle.getString("title"));
        }
    }
}
