/*
 * Shows a resume-tips screen that routes to two question lists, shows ads, and displays and reads
 * aloud answers. onCreate starts a TextToSpeech engine; onCreateView wires the buttons, takes the
 * host activity's floating action button, sets the title, loads a banner and an interstitial ad,
 * and shows the interstitial as soon as it loads. The b_fresher and b_exp buttons swap the main
 * container for a QuestionFragment or ExperiencedQuestion. setExpAnswer turns an answer code into
 * a string resource, shows it in txt_ans and binds the button to speak it, so it must run after
 * onCreateView. onPause stops speech and onDestroy shuts the engine down.
 */
package com.obsalix.hrinterviewcrack.Fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obsalix.hrinterviewcrack.Communicater.IFragActCommunicater;
import com.obsalix.hrinterviewcrack.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Locale;

public class Tips extends Fragment implements IFragActCommunicater, View.OnClickListener {
    TextView headertitle;
    String htitle;
    private Button b_fresher, b_exp, b_cancel;
    IFragActCommunicater iFragActCommunicater;
    Bundle bundle;
    String Fqn = "", Eqn = "";
    TextView txt_ans;
    AdView  adView_exp_answer;
    InterstitialAd mInterstitialAd;

    /**
     * Belongs to the host activity's layout, not to this fragment's view, so every setExpAnswer
     * call rebinds the same button and the last one wins.
     */
    FloatingActionButton fab;
    /**
     * Built in onCreate, used by texttospeach, stopped in onPause and shut down in onDestroy; it
     * stays non-null from onCreate on.
     */
    TextToSpeech textToSpeech;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("qtiletile:" + htitle);
        System.out.println("Fqn:" + Fqn);
        System.out.println("Aqn:" + Eqn);

        // Engine setup is asynchronous. The UK locale is applied only when the callback reports a
        // status other than ERROR, so textToSpeech exists before it is ready.
        textToSpeech=new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.UK);
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without a parent and returned as this fragment's view; the lookups
        // below must run on it before any answer is set.
        View view = inflater.inflate(R.layout.tips_frag_layout, null, false);


        // assign buttons


        b_fresher = view.findViewById(R.id.b_fresher);
        b_cancel = view.findViewById(R.id.b_cancel);
        b_exp = view.findViewById(R.id.b_exp);
        txt_ans = view.findViewById(R.id.txt_ans);

        // This fragment's onClick receives clicks from all three buttons and tells them apart by
        // view id.
        b_fresher.setOnClickListener(this);
        b_cancel.setOnClickListener(this);
        b_exp.setOnClickListener(this);





        // Looked up on the activity, so the layout in use by the host must contain R.id.fab, or
        // the later setOnClickListener calls fail with a NullPointerException.
        fab = getActivity().findViewById(R.id.fab);


        // set header title

        getActivity().setTitle("RESUME TIPS");




        // The ads SDK is initialized before the banner below asks for an ad.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000/0000000000 ");

        adView_exp_answer = view.findViewById(R.id.adView_exp_answer);
        AdRequest adRequest = new AdRequest.Builder().build();

        // A default request with no targeting; the banner fills itself once the SDK answers.
        adView_exp_answer.loadAd(adRequest);


        //Interstitial Ad

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest2);


        // The listener is set after loadAd, so it is in place for a response that arrives later;
        // each load shows the ad at once, with no user action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();

            }
        });

        return view;
    }


    /**
     * Shows the interstitial only when it reports loaded; called from onAdLoaded, the check
     * passes, and called earlier it does nothing.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }


    @Override
    public void actvityToFRagment(Bundle bundle) {

    }

    @Override
    public void fragmentToActivity(Bundle bundle) {

    }


    /**
     * Each branch puts a marker entry into the arguments of the fragment it opens, replaces
     * main_container_layout with it under a fixed tag, and adds the transaction to the back stack,
     * so Back returns to this screen.
     */
    @Override
    public void onClick(View v) {
        // Each branch returns without navigating when a fragment with the tag it opens is
        // already added.
        switch (v.getId()) {
            case R.id.b_fresher:
                Fragment mFragmentQuestion = getFragmentManager().findFragmentByTag("QuestionFragment");
                // A tagged instance that exists but is not added is not reused: one new fragment
                // with the marker replaces the container content.
                if (mFragmentQuestion != null) {
                    if (mFragmentQuestion.isAdded()) {
                        return;
                    }
                }

                Bundle b = new Bundle();
                // Key and value are the same string; the new QuestionFragment gets it as its only
                // argument.
                b.putString("fromfrsherclk", "fromfrsherclk");
                Fragment mFragmentQuestion1 = getFragmentManager().findFragmentByTag("QuestionFragment");
                FragmentTransaction fragmentToTransaction1 = getFragmentManager().beginTransaction();
                mFragmentQuestion1 = new QuestionFragment();
                mFragmentQuestion1.setArguments(b);
                // addToBackStack only flags the transaction, so calling it before or after
                // replace, as the two branches do, makes no difference before commit.
                fragmentToTransaction1.addToBackStack(null);
                fragmentToTransaction1.replace(R.id.main_container_layout, mFragmentQuestion1, "QuestionFragment");
                fragmentToTransaction1.commit();

                break;


            case R.id.b_exp:
                Fragment mFragment = getFragmentManager().findFragmentByTag("ExperiencedQuestion");
                // Same rule as b_fresher, with the tag of the fragments added here.
                if (mFragment != null) {
                    if (mFragment.isAdded()) {
                        return;
                    }
                }
                Bundle bexp = new Bundle();
                bexp.putString("fromexpclk", "fromexpclk");
                Fragment mFragmentexp = getFragmentManager().findFragmentByTag("ExperiencedQuestion");
                FragmentTransaction fragmentToTransactionexp = getFragmentManager().beginTransaction();
                mFragmentexp = new ExperiencedQuestion();
                mFragmentexp.setArguments(bexp);


                fragmentToTransactionexp.replace(R.id.main_container_layout, mFragmentexp, "ExperiencedQuestion");
                fragmentToTransactionexp.addToBackStack(null);


                fragmentToTransactionexp.commit();
                break;





        }

    }

    /**
     * Codes "E0" to "E20" are compared case-insensitively, so "e5" selects eans5. Each test
     * compares the whole string, so "E1" does not match "E10" and at most one branch runs. null or
     * any other code leaves the text and the button unchanged. The resource is parsed from HTML
     * once: the styled result goes to txt_ans, and its plain text, with tags removed, is what the
     * button speaks.
     */
    public void setExpAnswer(String eans) {

        if (eans != null) {

            if(eans.equalsIgnoreCase("E0")){

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans0));
                setTextanswer(ansSpanned);
                // Replaces the button's previous listener, so after showing E3 the button speaks
                // only the E3 answer.
                clickFloatforTexttoSpeech(ansSpanned.toString());

            }

            if (eans.equalsIgnoreCase("E1")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans1));
                setTextanswer(ansSpanned);
                clickFloatforTexttoSpeech(ansSpanned.toString());
            }

            if (eans.equalsIgnoreCase("E2")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans2));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E3")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans3));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E4")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans4));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E5")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans5));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E6")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans6));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E7")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans7));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E8")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans8));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }

            if (eans.equalsIgnoreCase("E9")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans9));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E10")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans10));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }

            if (eans.equalsIgnoreCase("E11")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans11));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E12")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans12));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E13")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans13));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }

            if (eans.equalsIgnoreCase("E14")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans14));
                setTextanswer(ansSpanned);

                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E15")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans15));
                setTextanswer(ansSpanned);


                clickFloatforTexttoSpeech(ansSpanned.toString());
            }

            if (eans.equalsIgnoreCase("E16")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans16));
                setTextanswer(ansSpanned);


                clickFloatforTexttoSpeech(ansSpanned.toString());
            }

            if (eans.equalsIgnoreCase("E17")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans17));
                setTextanswer(ansSpanned);


                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E18")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans18));
                setTextanswer(ansSpanned);


                clickFloatforTexttoSpeech(ansSpanned.toString());
            }

            if (eans.equalsIgnoreCase("E19")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans19));
                setTextanswer(ansSpanned);


                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
            if (eans.equalsIgnoreCase("E20")) {

                Spanned ansSpanned = Html.fromHtml(getString(R.string.eans20));
                setTextanswer(ansSpanned);


                clickFloatforTexttoSpeech(ansSpanned.toString());
            }
        }


    }

    /**
     * Needs onCreateView to have run; before that txt_ans is null.
     */
    private void setTextanswer(Spanned ansSpanned) {
        txt_ans.setText(ansSpanned);

    }

    /**
     * QUEUE_FLUSH drops any utterance that is playing or queued, so tapping the button again
     * restarts the answer from the beginning.
     */
    public void texttospeach(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);

    }

    @Override
    public void onPause() {
        // Speech is stopped on every pause. The engine is built only in onCreate, so it is
        // released in onDestroy, not here.
        if (textToSpeech !=null) {
            textToSpeech.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }


    /**
     * The text is captured by the listener, which is why the parameter is final; the listener it
     * replaces is dropped.
     */
    public void clickFloatforTexttoSpeech(final String ansText) {
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                texttospeach(ansText);

            }
        });

    }


    @Override
    public void onResume() {

        super.onResume();
    }


    /**
     * The icon is swapped in onHidden, once the hide animation ends, so the change does not show
     * mid-animation; nothing here shows the button again.
     */
    private void setFabIcon(final int icon) {
        fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onHidden(FloatingActionButton fab) {
                fab.setImageResource(icon);

            }
        });
    }
}
