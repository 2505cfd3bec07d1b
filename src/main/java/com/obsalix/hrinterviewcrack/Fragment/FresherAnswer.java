/*
 * Shows the answer to one interview question, chosen by a code passed in the fragment's arguments,
 * and lets the user hear it read aloud, change the font or move to another screen. onCreate reads
 * the "Fqn" code and builds a text-to-speech engine. onCreateView inflates the layout and sends
 * title and selection bundles to the host activity through IFragActCommunicater. It then applies
 * the stored font, matches the code against F0–F30 (and the Eqn field against E0–E20) to pick a
 * string resource, and binds the activity's shared fab to speak that text. The three buttons
 * replace the main container with another fragment, while the second fab opens a font dialog that
 * saves the choice and reattaches this fragment so onCreateView runs again; banner and
 * interstitial ads load on every view creation.
 */
package com.obsalix.hrinterviewcrack.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obsalix.hrinterviewcrack.Communicater.IFragActCommunicater;
import com.obsalix.hrinterviewcrack.R;
import com.obsalix.hrinterviewcrack.utils.GlobalSharedPreference;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Locale;

/**
 * The IFragActCommunicater methods here have empty bodies, so messages only flow outward, from
 * this fragment to the host activity held in iFragActCommunicater; the class is also the click
 * listener for the three navigation buttons.
 */
public class FresherAnswer extends Fragment implements IFragActCommunicater, View.OnClickListener {

    private Button b_cancel, b_exp, b_fresher;
    GlobalSharedPreference globalSharedPreference;
    private TextView headertitle;
    TextView txt_ans;
    AdView adView_fresh_answer;

    /**
     * Typeface for the answer text, picked in onCreateView from the "font_styl" preference.
     */
    Typeface type;

    /**
     * The host activity, cast in onCreate; it receives the title and selection bundles.
     */
    IFragActCommunicater iFragActCommunicater;

    /**
     * Fqn comes from the arguments in onCreate and is null when the key is absent; Eqn starts as
     * an empty string; htitle is filled in onCreateView from "header_title".
     */
    String Fqn = "", Eqn = "", htitle;
    /**
     * fab and fab1 belong to the activity's layout, not this fragment's, so listeners and icons
     * set here replace whatever another fragment set on the same buttons.
     */
    FloatingActionButton fab;
    FloatingActionButton fab1;
    Bundle bundle;
    /**
     * Replaced with a new instance on every call to callInterstial.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Built once per fragment instance in onCreate, stopped in onPause and shut down in onDestroy.
     */
    TextToSpeech textToSpeech;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be created with an arguments Bundle, because getArguments() is
        // dereferenced below without a null check.
        bundle = getArguments();

        // htitle is still unset at this point; it is read from the arguments only in onCreateView,
        // so this prints null.
        System.out.println("qtiletile:" + htitle);

        Fqn = getArguments().getString("Fqn");
        System.out.println("Fqn:" + Fqn);
        System.out.println("Aqn:" + Eqn);

        // The host activity must implement IFragActCommunicater or this cast throws
        // ClassCastException.
        iFragActCommunicater = (IFragActCommunicater) getActivity();


        // The engine initialises asynchronously and reports through onInit, which reaches the
        // engine through the field.
        textToSpeech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The UK locale is set only when initialisation did not report ERROR; otherwise no
                // language is set here.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fresher_answer, container, false);

        b_fresher = v.findViewById(R.id.b_fresher);
        b_cancel = v.findViewById(R.id.b_cancel);
        b_exp = v.findViewById(R.id.b_exp);

        // All three buttons route to this fragment's onClick, which switches on the view id.
        b_fresher.setOnClickListener(this);
        b_cancel.setOnClickListener(this);
        b_exp.setOnClickListener(this);

        // Initialises the Mobile Ads SDK before the banner request; this runs on every view
        // creation, including after the font reattach.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000/0000000000 ");
        adView_fresh_answer = v.findViewById(R.id.adView_fresh_answer);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView_fresh_answer.loadAd(adRequest);


        Bundle titleBundle = new Bundle();
        titleBundle.putString("title", "Fresher Q Answer");
        // Sends a one-key "title" bundle to the host activity; a new Bundle is built for each
        // message.
        iFragActCommunicater.fragmentToActivity(titleBundle);

        htitle = getArguments().getString("header_title");

        System.out.println("qtiletile:" + htitle);

        headertitle = v.findViewById(R.id.headertitle);
        // ORs the underline flag into the existing paint flags so any flags already set on the
        // header stay on.
        headertitle.setPaintFlags(headertitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        headertitle.setText(htitle);

        txt_ans = v.findViewById(R.id.txt_ans);

        // The same preference singleton is written by the font dialog, which is how a font change
        // reaches this method.
        globalSharedPreference = GlobalSharedPreference.getInstance(getActivity());
        // Loads the normal font up front; the branch below loads a font again and overwrites this
        // either way.
        type = Typeface.createFromAsset(getActivity().getAssets(), "normalfontplay.otf");


        // Any stored value other than "font_normal", including the "font_graphic" that the dialog
        // writes, selects Kaushan.otf.
        if (globalSharedPreference.getString("font_styl").equalsIgnoreCase("font_normal")) {

            type = Typeface.createFromAsset(getActivity().getAssets(), "normalfontplay.otf");

        } else {

            type = Typeface.createFromAsset(getActivity().getAssets(), "Kaushan.otf");

        }

        txt_ans.setTypeface(type);

        // Looked up in the activity rather than in v, so the activity layout must contain both
        // ids; these buttons are shared with other screens.
        fab = getActivity().findViewById(R.id.fab);
        fab1 = getActivity().findViewById(R.id.fab1);

        setFabIcon(R.drawable.audiohr);

        // Set on every view creation, replacing any earlier listener on the second fab.
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialloudeFontApp();
            }
        });

        // Fqn is null when the arguments lack an "Fqn" key, which skips this whole branch and
        // leaves txt_ans with the layout's text.
        if (Fqn != null) {

            Bundle fqnBundle = new Bundle();
            fqnBundle.putString("Fqnclk", "Fqnclk");
            // Tells the host that a fresher code was supplied, before any answer is matched.
            iFragActCommunicater.fragmentToActivity(fqnBundle);

            // These are independent ifs, not else-if, but the codes are distinct so at most one
            // matches. Because of equalsIgnoreCase, "f3" selects ans3. Each match renders the HTML
            // resource into txt_ans and rebinds the fab to speak sp.toString(), the plain text
            // without markup.
            if (Fqn.equalsIgnoreCase("F0")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans0));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());

            }

            if (Fqn.equalsIgnoreCase("F1")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans1));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F2")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans2));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            if (Fqn.equalsIgnoreCase("F3")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans3));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            if (Fqn.equalsIgnoreCase("F4")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans4));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            if (Fqn.equalsIgnoreCase("F5")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans5));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            if (Fqn.equalsIgnoreCase("F6")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans6));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            if (Fqn.equalsIgnoreCase("F7")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans7));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F8")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans8));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F9")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans9));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F10")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans10));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F11")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans11));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F12")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans12));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F13")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans13));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            if (Fqn.equalsIgnoreCase("F14")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans14));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            if (Fqn.equalsIgnoreCase("F15")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans15));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            if (Fqn.equalsIgnoreCase("F16")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans16));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            if (Fqn.equalsIgnoreCase("F17")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans17));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F18")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans18));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F19")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans19));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F20")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans20));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F21")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans21));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F22")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans22));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F23")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans23));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F24")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans24));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F25")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans25));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F26")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans26));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F27")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans27));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            if (Fqn.equalsIgnoreCase("F28")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans28));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            if (Fqn.equalsIgnoreCase("F29")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans29));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }
            // Last fresher case: a code such as "F31" matches nothing, so the text stays as
            // inflated and the fab keeps whatever listener it already had.
            if (Fqn.equalsIgnoreCase("F30")) {

                Spanned sp = Html.fromHtml(getString(R.string.ans30));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

        }

        // Eqn starts as an empty string, not null, so this branch runs and sends "Eqnclk" while
        // Eqn is still empty; an empty Eqn matches none of the E codes.
        if (Eqn != null) {

            Bundle eqnBundle = new Bundle();
            eqnBundle.putString("Eqnclk", "Eqnclk");
            iFragActCommunicater.fragmentToActivity(eqnBundle);

            if (Eqn.equalsIgnoreCase("E0")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans0));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());


            }
            if (Eqn.equalsIgnoreCase("E1")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans1));
                setTextanswer(sp);
                clickFloatforTexttoSpeech(sp.toString());
            }

            // From E2 on only the text is set; the fab is not rebound, so it keeps the listener
            // from any earlier match or from another fragment.
            if (Eqn.equalsIgnoreCase("E2")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans2));
                setTextanswer(sp);
            }

            if (Eqn.equalsIgnoreCase("E3")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans3));
                setTextanswer(sp);
            }

            if (Eqn.equalsIgnoreCase("E4")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans4));
                setTextanswer(sp);
            }

            if (Eqn.equalsIgnoreCase("E5")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans5));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E6")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans6));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E7")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans7));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E8")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans8));
                setTextanswer(sp);
            }

            if (Eqn.equalsIgnoreCase("E9")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans9));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E10")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans10));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E11")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans11));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E12")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans12));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E13")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans13));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E14")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans14));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E15")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans15));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E16")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans16));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E17")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans17));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E18")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans18));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E19")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans19));
                setTextanswer(sp);
            }
            if (Eqn.equalsIgnoreCase("E20")) {

                Spanned sp = Html.fromHtml(getString(R.string.eans20));
                setTextanswer(sp);
            }
        }
        // Runs after every fragmentToActivity call above, so it replaces any title the host set
        // synchronously in them.
        getActivity().setTitle("FRESHER ANSWERS");

        // Requests a fresh interstitial on each view creation, the font reattach included; it is
        // shown as soon as it loads.
        callInterstial();
        return v;
    }

    /**
     * Builds a new InterstitialAd on each call and wires onAdLoaded to displayInterstitial, so the
     * ad appears without any user action.
     */
    public void callInterstial() {
        mInterstitialAd = new InterstitialAd(getActivity());

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

        // Only onAdLoaded is overridden, so a failed load shows nothing and raises nothing.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }


    public void displayInterstitial() {

        // Calling this before a load finishes does nothing, because of the isLoaded check.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

        }
    }

    private void setTextanswer(Spanned spanned) {

        txt_ans.setText(spanned);
    }

    /**
     * Each case looks up its target fragment by tag; if that fragment is already added to the
     * container the click is ignored, otherwise the container is replaced.
     */
    @Override
    public void onClick(View v) {

        Fragment fragment = null;
        String fragmentTag = "";
        FragmentTransaction tr = null;

        switch (v.getId()) {

            case R.id.b_fresher:

                fragmentTag = "QuestionFragment";
                fragment = getFragmentManager().findFragmentByTag(fragmentTag);

                // Both branches do the same thing: a tagged but not-added instance is not reused;
                // a new QuestionFragment replaces this one, and the transaction goes on the back
                // stack so Back returns here.
                if (fragment != null) {
                    if (fragment.isAdded()) {
                        return;
                    }

                    fragment = new QuestionFragment();
                    tr = getFragmentManager().beginTransaction();
                    tr.replace(R.id.main_container_layout, fragment, fragmentTag);
                    tr.addToBackStack(null);
                    tr.commit();
                } else {
                    fragment = new QuestionFragment();
                    tr = getFragmentManager().beginTransaction();
                    tr.replace(R.id.main_container_layout, fragment, fragmentTag);
                    tr.addToBackStack(null);
                    tr.commit();
                }

                break;

            case R.id.b_cancel:

                fragmentTag = "Tips";
                fragment = getFragmentManager().findFragmentByTag(fragmentTag);

                // Unlike the other two cases, an existing but not-added Tips instance is reused,
                // the replace is not added to the back stack, and the host is then sent a null
                // bundle, so its fragmentToActivity must accept null.
                if (fragment != null) {
                    if (fragment.isAdded()) {
                        return;
                    }

                    tr = getFragmentManager().beginTransaction();
                    tr.replace(R.id.main_container_layout, fragment, fragmentTag);
                    tr.commit();


                    iFragActCommunicater = (IFragActCommunicater) getActivity();
                    iFragActCommunicater.fragmentToActivity(null);

                } else {
                    // On a first visit Tips is created and the transaction is added to the back
                    // stack.
                    fragment = new Tips();
                    tr = getFragmentManager().beginTransaction();
                    tr.replace(R.id.main_container_layout, fragment, fragmentTag);
                    tr.addToBackStack(null);
                    tr.commit();

                }

                break;

            case R.id.b_exp:

                fragmentTag = "ExperiencedQuestion";
                fragment = getFragmentManager().findFragmentByTag(fragmentTag);

                // Same pattern as the fresher button: a new ExperiencedQuestion is always created
                // and placed on the back stack unless one is already added.
                if (fragment != null) {
                    if (fragment.isAdded()) {
                        return;
                    }

                    fragment = new ExperiencedQuestion();
                    tr = getFragmentManager().beginTransaction();
                    tr.replace(R.id.main_container_layout, fragment, fragmentTag);
                    tr.addToBackStack(null);
                    tr.commit();
                } else {
                    fragment = new ExperiencedQuestion();
                    tr = getFragmentManager().beginTransaction();
                    tr.replace(R.id.main_container_layout, fragment, fragmentTag);
                    tr.addToBackStack(null);
                    tr.commit();
                }
                break;
        }

    }

    /**
     * Left empty; this fragment receives nothing through the interface.
     */
    @Override
    public void actvityToFRagment(Bundle bundle) {

    }

    /**
     * Left empty; outgoing messages go through the activity's implementation instead.
     */
    @Override
    public void fragmentToActivity(Bundle bundle) {

    }

    public void texttospeach(String sp) {

        // QUEUE_FLUSH drops any utterance still playing or queued, so a repeated tap restarts the
        // answer instead of queuing a second copy.
        textToSpeech.speak(sp, TextToSpeech.QUEUE_FLUSH, null);

    }

    /**
     * stop() ends the current utterance; the engine, built once in onCreate, is released only in
     * onDestroy, so the fab speaks again after a resume or the font reattach.
     */
    @Override
    public void onPause() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Releases the engine; onPause only stops the current speech, and this is the point where
        // the engine is freed.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * The answer text is captured in the listener; each call replaces the fab's listener, so the
     * last call made in onCreateView decides what is spoken.
     */
    public void clickFloatforTexttoSpeech(final String ansText) {

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                texttospeach(ansText);
            }
        });

    }


    /**
     * The new icon is applied inside onShown, once the fab has been shown again after a list
     * screen hid it.
     */
    private void setFabIcon(final int iconId) {
        // show() takes a visibility listener, so the icon change waits for the fab's show
        // transition to finish.
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
                fab.setImageResource(iconId);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Each button saves its choice under "font_styl", then detaches and reattaches the fragment
     * registered under the "FresherAnswer" tag. That rebuilds the view, so onCreateView reads the
     * new preference and reapplies the typeface, bundles, fab bindings and ads. onCreate does not
     * run again, so the speech engine and Fqn are kept.
     */
    public void alertDialloudeFontApp() {

        globalSharedPreference = GlobalSharedPreference.getInstance(getActivity());

        new AlertDialog.Builder(this.getActivity()).setIcon(R.drawable.hrappicon).setTitle("     Select FONT")
                .setMessage("             Chose Font")
                .setPositiveButton("NORMAL FONT", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // A click can arrive after the fragment has left its activity; in that
                        // case nothing is saved or reattached.
                        if (getActivity() != null) {

                            try {

                                globalSharedPreference.putString("font_styl", "font_normal");

                                // If no fragment carries the "FresherAnswer" tag, the lookup
                                // returns null and the chained call throws. The catch prints it
                                // and no toast appears, though the preference has already been
                                // saved.
                                FresherAnswer fresherAnswer = (FresherAnswer) getFragmentManager().findFragmentByTag("FresherAnswer");
                                fresherAnswer.getFragmentManager().beginTransaction().detach(fresherAnswer).attach(fresherAnswer).commit();

                                Toast.makeText(getActivity(), "Normal Font is Set", Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                }).setNegativeButton("GRAPHIC FONT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (getActivity() != null) {

                    try {
                        // onCreateView maps any value other than "font_normal" to Kaushan.otf, so
                        // this selects the graphic font.
                        globalSharedPreference.putString("font_styl", "font_graphic");

                        // Same lookup and reattach as the normal-font button; a missing tag ends
                        // in the catch below with no toast.
                        FresherAnswer fresherAnswer = (FresherAnswer) getFragmentManager().findFragmentByTag("FresherAnswer");
                        fresherAnswer.getFragmentManager().beginTransaction().detach(fresherAnswer).attach(fresherAnswer).commit();

                        Toast.makeText(getActivity(), "Graphic Font is Set", Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }).show();

    }

}
