/*
 * Shows one experienced-level interview answer with an underlined heading, read aloud through the
 * host activity's floating button and styled with a saved font choice. onCreate builds the
 * text-to-speech engine. onCreateView wires the three navigation buttons, reads the heading and
 * answer code from the arguments, picks the typeface and loads a banner ad. Each onResume passes
 * the stored answer code to setExpAnswer, which fills the answer text and rebinds the speak button
 * to that text. The second floating button opens a font dialog that saves the choice and detaches
 * then reattaches this fragment so its view is rebuilt with the new typeface.
 */
package com.obsalix.hrinterviewcrack.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Locale;

public class ExperiencedAnswer extends Fragment implements IFragActCommunicater, View.OnClickListener{
    /**
     * Both buttons belong to the host activity's layout, not to this fragment's view, so they are
     * looked up through getActivity() in onCreateView.
     */
    FloatingActionButton fab, fab1;
    Typeface type;
    AdView adView_exp_answer;
    TextToSpeech textToSpeech;
    GlobalSharedPreference globalSharedPreference;
    private Button b_cancel;
    private Button b_exp;
    private Button b_fresher;
    TextView headertitle;
    /**
     * Heading text from the "header_title" argument; it stays null until onCreateView reads it.
     */
    String qtiletile;
    String Fqn = "";
    TextView txt_ans;

    Bundle bundle;
    IFragActCommunicater iFragActCommunicater;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // At this point qtiletile is still null and Fqn and Eqn hold their empty initial values,
        // because the arguments are only read later in onCreateView.
        System.out.println("qtiletile:" + qtiletile);
        System.out.println("Fqn:" + Fqn);
        System.out.println("Aqn:" + Eqn);


        // The engine initialises asynchronously, so the UK locale is applied in onInit and only
        // when the reported status is anything other than ERROR.
        textToSpeech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager places the returned view into the
        // container.
        View v = inflater.inflate(R.layout.experienced_answer, null, false);
        b_fresher = v.findViewById(R.id.b_fresher);
        b_cancel = v.findViewById(R.id.b_cancel);
        b_exp = v.findViewById(R.id.b_exp);
        b_fresher.setOnClickListener(this);
        b_cancel.setOnClickListener(this);
        b_exp.setOnClickListener(this);
        // fab is the speak button and fab1 the font button, and the host activity layout must
        // contain both ids for the listener calls below to work.
        fab = getActivity().findViewById(R.id.fab);
        fab1 = getActivity().findViewById(R.id.fab1);
        // The icon is set inside onShown, so it changes only once the button's show transition has
        // finished.
        setFabIcon(R.drawable.audiohr);
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialloudeFontApp();
            }
        });

        // getArguments() must be non-null here; a missing "header_title" key gives null, which
        // setText shows as empty text.
        qtiletile = getArguments().getString("header_title");
        System.out.println("qtiletile:" + qtiletile);
        headertitle = v.findViewById(R.id.headertitle);
        // ORs in the underline flag, so paint flags already set on the heading are kept.
        headertitle.setPaintFlags(headertitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        headertitle.setText(qtiletile);
        txt_ans = v.findViewById(R.id.txt_ans);
        globalSharedPreference = GlobalSharedPreference.getInstance(getActivity());
        type= Typeface.createFromAsset(getActivity().getAssets(), "normalfontplay.otf");
        // Any stored value other than "font_normal", compared ignoring case, selects Kaushan.otf;
        // because this runs on every view creation, the detach and attach in the font dialog
        // re-apply a new choice.
        if (globalSharedPreference.getString("font_styl").equalsIgnoreCase("font_normal")) {
            type= Typeface.createFromAsset(getActivity().getAssets(), "normalfontplay.otf");
        } else {
            type= Typeface.createFromAsset(getActivity().getAssets(), "Kaushan.otf");
        }
        txt_ans.setTypeface(type);
        // The answer code is only stored here; the answer text itself is filled in onResume, which
        // runs after this view exists.
        Eqn = getArguments().getString("Eqn");
        getActivity().setTitle("EXPERIENCED ANSWERS");


        // Initialises the Mobile Ads SDK with the app id before the banner in this layout requests
        // an ad.
        MobileAds.initialize(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView_exp_answer = v.findViewById(R.id.adView_exp_answer);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_exp_answer.loadAd(adRequest);
        return v;

    }

    private void setTextanswer(Spanned answer) {
        txt_ans.setText(answer);
    }

    @Override
    public void actvityToFRagment(Bundle bundle) {

    }

    @Override
    public void fragmentToActivity(Bundle bundle) {

    }


    @Override
    public void onClick(View v) {
        // Each branch looks up a fragment by tag and returns without navigating while that
        // fragment is already added, so repeated taps do not stack duplicates.
        switch (v.getId()) {

            case R.id.b_fresher:
                Fragment question_frag_mobj= getFragmentManager().findFragmentByTag("QuestionFragment");
                if (null != question_frag_mobj ) {
                    if (question_frag_mobj.isAdded()) {
                        return;
                    }
                }
                // The "fromfrsherclk" entry tells the new QuestionFragment which button opened it;
                // the replace goes onto the back stack so Back returns to this answer.
                Bundle bundleQ = new Bundle();
                bundleQ.putString("fromfrsherclk", "fromfrsherclk");
                FragmentManager fmf = getFragmentManager();
                FragmentTransaction ftf = fmf.beginTransaction();
                QuestionFragment QuestionFragmentpre = new QuestionFragment();
                QuestionFragmentpre.setArguments(bundleQ);
                ftf.addToBackStack(null);
                ftf.replace(R.id.main_container_layout, QuestionFragmentpre, "QuestionFragment");
                ftf.commit();
                break;
            case R.id.b_cancel:
                Fragment tips_frag_mobj = getFragmentManager().findFragmentByTag("Tips");
                // A Tips fragment that still exists but is not added is reused without a back
                // stack entry; only a newly created Tips is pushed onto the back stack.
                if (null != tips_frag_mobj) {
                    if (tips_frag_mobj.isAdded()) {
                        return;
                    }
                    FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                    ft1.replace(R.id.main_container_layout, tips_frag_mobj, "Tips");
                    ft1.commit();

                } else {
                    Tips ans_obj = new Tips();
                    FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                    ft1.replace(R.id.main_container_layout, ans_obj, "Tips");
                    ft1.addToBackStack(null);
                    ft1.commit();
                }

                break;
            case R.id.b_exp:
                // Navigation is skipped only while a fragment tagged "QuestionFragment" is added;
                // otherwise a new ExperiencedQuestion carrying the "fromexpclk" flag replaces this
                // fragment on the back stack.
                Fragment qusetion_frag = getFragmentManager().findFragmentByTag("QuestionFragment");
                if (null != qusetion_frag) {
                    if (qusetion_frag.isAdded()) {
                        return;
                    }
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("fromexpclk", "fromexpclk");
                FragmentManager fmExp = getFragmentManager();
                FragmentTransaction ffex = fmExp.beginTransaction();
                ExperiencedQuestion eq = new ExperiencedQuestion();
                eq.setArguments(bundle2);
                ffex.replace(R.id.main_container_layout, eq, "ExperiencedQuestion");
                ffex.addToBackStack(null);

                ffex.commit();
                break;

            default:
                break;
        }

    }

    /**
     * Answer code such as "E3"; empty until onCreateView copies the "Eqn" argument, and read on
     * every onResume.
     */
    String Eqn = "";

    /**
     * Maps a code E0 through E20 to the matching eans string resource, parsed from HTML. Matching
     * ignores case, so "e3" selects eans3, and since the codes are distinct at most one branch
     * runs. A null, empty or unknown code leaves the shown text and the speak button's current
     * action unchanged.
     */
    public void setExpAnswer(String strAns1) {
        if (null != strAns1) {
            if (strAns1.equalsIgnoreCase("E0")) {
                // The Spanned keeps the HTML styling for display, while toString gives the plain
                // text handed to the speech engine.
                Spanned strans0 = Html.fromHtml(getString(R.string.eans0));
                setTextanswer(strans0);
                clickFloatforTexttoSpeech(strans0.toString());
            }
            if (strAns1.equalsIgnoreCase("E1")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans1));

                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E2")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans2));

                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E3")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans3));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E4")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans4));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }

            if (strAns1.equalsIgnoreCase("E5")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans5));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E6")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans6));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E7")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans7));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E8")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans8));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }

            if (strAns1.equalsIgnoreCase("E9")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans9));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E10")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans10));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E11")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans11));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E12")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans12));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E13")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans13));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E14")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans14));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E15")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans15));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E16")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans16));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E17")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans17));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E18")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans18));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E19")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans19));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }
            if (strAns1.equalsIgnoreCase("E20")) {
                Spanned strans1 = Html.fromHtml(getString(R.string.eans20));
                setTextanswer(strans1);
                clickFloatforTexttoSpeech(strans1.toString());
            }

        }

    }

    /**
     * QUEUE_FLUSH drops anything still queued or being spoken, so a second tap restarts the answer
     * instead of queuing it after the first.
     */
    public void texttospeach(String str) {
        textToSpeech.speak(str, TextToSpeech.QUEUE_FLUSH, null);
    }


    /**
     * Stops current speech whenever the fragment leaves the foreground. The engine, built once in
     * onCreate, is released in onDestroy, so the fab speaks again after a resume.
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
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }


    /**
     * Replaces the fab's listener on each call, so the button speaks the answer most recently
     * shown; the listener keeps the string passed at call time.
     */
    public void clickFloatforTexttoSpeech(final String ansText) {
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                texttospeach(ansText);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running setExpAnswer on each resume restores the answer text and the speak action
        // every time the fragment returns to the foreground.
        setExpAnswer(Eqn);
    }


    private void setFabIcon(final int iconResourceId) {
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
                fab.setImageResource(iconResourceId);
            }
        });
    }

    public void alertDialloudeFontApp() {
        globalSharedPreference = GlobalSharedPreference.getInstance(getActivity());
        new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.hrappicon)
                .setTitle("     Select FONT")
                .setMessage("             Chose Font")
                .setPositiveButton("NORMAL FONT", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity check skips the work when the fragment is no longer
                        // attached by the time the button is pressed.
                        if (getActivity() != null) {
                            try {
                                globalSharedPreference.putString("font_styl", "font_normal");
                                // The fragment found by its "ExperiencedAnswer" tag is detached
                                // and attached in one transaction, which rebuilds its view so
                                // onCreateView reads the saved font again. Any exception,
                                // including no fragment under that tag, is caught and printed, and
                                // the toast is then not shown.
                                ExperiencedAnswer answer = (ExperiencedAnswer) getFragmentManager().findFragmentByTag("ExperiencedAnswer");
                                answer.getFragmentManager().beginTransaction().detach(answer).attach(answer).commit();
                                Toast.makeText(getActivity(), "Normal Font is Set", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                })
                .setNegativeButton("GRAPHIC FONT", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() != null) {
                            try {
                                // Same rebuild as the normal-font branch, but stores
                                // "font_graphic", which onCreateView and QuestionAdapter handle
                                // like any non-normal value by choosing Kaushan.otf.
                                globalSharedPreference.putString("font_styl", "font_graphic");
                                ExperiencedAnswer answer = (ExperiencedAnswer) getFragmentManager().findFragmentByTag("ExperiencedAnswer");
                                answer.getFragmentManager().beginTransaction().detach(answer).attach(answer).commit();

                                Toast.makeText(getActivity(), "Graphic Font is Set", Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                })
                .show();
    }
}
