/*
 * Shows a scrollable list of fresher interview questions and routes the user from it to other
 * screens. onCreateView wires the fragment's own buttons and two floating buttons owned by the
 * host activity, builds the list through clearData and prepareFresherData, and starts a banner ad
 * request. Row taps arrive through RecyclerTouchListener in onClick(View, int), which opens
 * FresherAnswer with the row's position. The three bottom buttons arrive in onClick(View) and swap
 * the shared container for another fragment. The question list is shared state that onResume and
 * the font dialog both rebuild from scratch.
 */
package com.obsalix.hrinterviewcrack.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalix.hrinterviewcrack.Communicater.ClickListnerInterface;
import com.obsalix.hrinterviewcrack.Communicater.IFragActCommunicater;
import com.obsalix.hrinterviewcrack.DividerItemDecoration;
import com.obsalix.hrinterviewcrack.QuestionAdapter;
import com.obsalix.hrinterviewcrack.QuestionPojo;
import com.obsalix.hrinterviewcrack.R;
import com.obsalix.hrinterviewcrack.RecyclerTouchListener;
import com.obsalix.hrinterviewcrack.utils.GlobalSharedPreference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;


/**
 * Acts as its own row-click listener, button listener and communicator; both communicator
 * callbacks are empty, so nothing passes through that interface.
 */
public class QuestionFragment extends Fragment implements ClickListnerInterface,View.OnClickListener,IFragActCommunicater {



    /**
     * An empty public constructor lets the framework re-create the fragment by reflection; no
     * arguments are read anywhere in this class.
     */
    public QuestionFragment(){}

    private QuestionAdapter mAdapter;
    /**
     * Passed to QuestionAdapter when the adapter is created and never reassigned afterwards; it is
     * only cleared and refilled, and each change is followed by notifyDataSetChanged.
     */
    private List<QuestionPojo> questionList = new ArrayList<>();
    private RecyclerView recyclerView;

    private IFragActCommunicater iFragActCommunicater;

    Button b_fresher;
    Button b_cancel;
    Button b_exp;
    FloatingActionButton fab;
    FloatingActionButton fab1;

    String fresherclk;
    String expclk;

    InterstitialAd mInterstitialAd;

    /**
     * Assigned only when the font dialog opens, and read only by that dialog's two buttons.
     */
    GlobalSharedPreference globalSharedPrefs;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching, because the container attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.content_main, container, false);

        b_fresher = rootView.findViewById(R.id.b_fresher);
        b_cancel = rootView.findViewById(R.id.b_cancel);
        b_exp = rootView.findViewById(R.id.b_exp);


        // fab and fab1 belong to the activity's layout, not to rootView, so they are looked up
        // through getActivity() and outlive this fragment's view.
        fab = getActivity().findViewById(R.id.fab);
        fab1 = getActivity().findViewById(R.id.fab1);

        // Needs fab assigned just above; the icon swap happens later, once the hide finishes.
        setFabIcon(R.drawable.audiohr);

        b_fresher.setOnClickListener(this);
        b_cancel.setOnClickListener(this);
        b_exp.setOnClickListener(this);

        // This listener does not last, because the call a few lines below replaces it;
        // setOnClickListener keeps only the last listener, so fab1 clicks open the font dialog,
        // and onClick(View) has no case for fab1 anyway.
        fab1.setOnClickListener(this);




        recyclerView = rootView.findViewById(R.id.recycler_view);

        // The adapter must exist before clearData and prepareFresherData run below, since both
        // call notifyDataSetChanged on it.
        mAdapter = new QuestionAdapter(getActivity(), questionList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        // Routes row taps to onClick(View, int) and long presses to onLongClick on this fragment.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                recyclerView, this));

        // preparing questions data
        clearData();
        // Clearing first keeps the list at 30 entries. onResume repeats the same pair of calls,
        // and without the clear each resume would append another 30 copies.
        prepareFresherData();    //  prepare data

        //set Font style action
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialloudeFontApp();
            }
        });


        // The root view must be focusable and hold focus for its key listener to receive the back
        // key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back press empties the whole back stack, because a null name with the
                // inclusive flag pops every entry, and then asks before finishing. Returning true
                // consumes the key so the default back handling does not also run.
                if (keyCode == KeyEvent.KEYCODE_BACK) {


                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    alertDialloudeApp();



                    return true;
                }
                return false;
            }
        });

        // The ad SDK is initialised before the banner request below.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000/0000000000");

        AdView mAdView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The title is set on the host activity, so it stays until another screen changes it.
        getActivity().setTitle("FRESHER QUESTIONS");

       return rootView;


    }

    /**
     * Confirmation shown on back press. "Yes" finishes the host activity and then shows a toast.
     * The getActivity() null check covers a fragment that was detached before the button was
     * pressed. "No" has no listener and only dismisses the dialog.
     */
    public void alertDialloudeApp() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.hrappicon)
                .setTitle("Closing Activity")
                .setMessage("Are you sure you want to close this activity?")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {


                                if (getActivity() != null) {
                                    try {
                                        getActivity().finish();
                                        Toast.makeText(getActivity(), "Press Again", Toast.LENGTH_SHORT).show();

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }


                            }
                        }).setNegativeButton("No", null).show();
    }

    /**
     * Appends 30 fixed questions in display order. onClick(View, int) indexes this list directly
     * by row position, so position 0 is the self-introduction question and position 29 the closing
     * one. Callers must clear the list first, or the entries are duplicated.
     */
    private void prepareFresherData() {

        QuestionPojo answer = new QuestionPojo("Tell me about yourself.", "Action & Adventure", "2015");
        questionList.add(answer);

        answer = new QuestionPojo("Why should I hire you ?", "Animation, Kids & Family", "2015");
        questionList.add(answer);

        answer = new QuestionPojo("What are your strengths and weaknesses?", "Action", "2015");
        questionList.add(answer);

        answer = new QuestionPojo("Why do you want to work at our company?", "Animation", "2015");
        questionList.add(answer);

        answer = new QuestionPojo("What is the difference between confidence and over confidence?", "Science Fiction & Fantasy", "2015");
        questionList.add(answer);

        answer = new QuestionPojo("What is the difference between hard work and smart work?", "Action", "2015");
        questionList.add(answer);

        answer = new QuestionPojo("How do you feel about working nights and weekends?", "Animation", "2009");
        questionList.add(answer);

        answer = new QuestionPojo("Can you work under pressure?", "Science Fiction", "2009");
        questionList.add(answer);

        answer = new QuestionPojo("Are you willing to relocate or travel?", "Animation", "2014");
        questionList.add(answer);

        answer = new QuestionPojo("What are your goals?", "Action & Adventure", "2008");
        questionList.add(answer);

        answer = new QuestionPojo("What motivates you to do good job?", "Science Fiction", "1986");
        questionList.add(answer);

        answer = new QuestionPojo("What makes you angry?", "Animation", "2000");
        questionList.add(answer);

        answer = new QuestionPojo("Give me an example of your creativity.", "Science Fiction", "1985");
        questionList.add(answer);

        answer = new QuestionPojo("How long would you expect to work for us if hired?", "Action & Adventure", "1981");
        questionList.add(answer);

        answer = new QuestionPojo("Are not you overqualified for this position?", "Action & Adventure", "1965");
        questionList.add(answer);

        answer = new QuestionPojo("Describe your ideal company, location and job.", "Science Fiction & Fantasy", "2014");
        questionList.add(answer);

        answer = new QuestionPojo("What are your career options right now?", "Animation", "2009");
        questionList.add(answer);

        answer = new QuestionPojo("Explain how would be an asset to this organization?", "Science Fiction", "2009");
        questionList.add(answer);

        answer = new QuestionPojo("What are your outside interests?", "Animation", "2014");
        questionList.add(answer);

        answer = new QuestionPojo("Would you lie for the company?", "Action & Adventure", "2008");
        questionList.add(answer);

        answer = new QuestionPojo("Who has inspired you in your life and why?", "Science Fiction", "1986");
        questionList.add(answer);

        answer = new QuestionPojo("What was the toughest decision you ever had to make?", "Animation", "2000");
        questionList.add(answer);

        answer = new QuestionPojo("Have you considered starting your own business?", "Science Fiction", "1985");
        questionList.add(answer);

        answer = new QuestionPojo("How do you define success and how do you measure up to your own definition?", "Action & Adventure", "1981");
        questionList.add(answer);

        answer = new QuestionPojo("If you won $10 million lottery, would you still work?", "Action & Adventure", "1965");
        questionList.add(answer);

        answer = new QuestionPojo("Tell me something about our company.", "Science Fiction & Fantasy", "2014");
        questionList.add(answer);

        answer = new QuestionPojo("How much salary do you expect?", "Science Fiction", "1985");
        questionList.add(answer);

        answer = new QuestionPojo("Where do you see yourself five years from now?", "Action & Adventure", "1981");
        questionList.add(answer);

        answer = new QuestionPojo("On a scale of one to ten, rate me as an interviewer.", "Action & Adventure", "1965");
        questionList.add(answer);

        answer = new QuestionPojo(" Do you have any questions for me?", "Science Fiction & Fantasy", "2014");
        questionList.add(answer);


        // One notification after all 30 adds redraws the whole list in a single pass.
        mAdapter.notifyDataSetChanged();
    }

    // for moving to the answer fragment of the clicked question
    @Override
    public void onClick(View view, int position) {

        // position comes from RecyclerTouchListener and indexes questionList directly; it must lie
        // in 0..29, or get throws.
        QuestionPojo question = questionList.get(position);


        // Whether or not a FresherAnswer is already registered under this tag, both branches build
        // a fresh instance with the same arguments and replace the container with it, so the
        // lookup does not change the outcome.
        Fragment fresherAnswer = getFragmentManager().findFragmentByTag("FresherAnswer");

        if (fresherAnswer != null) {
            Bundle bundle = new Bundle();

            bundle.putString("header_title",question.getTitle());
            // Fqn carries the row as "F" plus its position, so tapping the third row sends "F2";
            // FresherAnswer receives it through its arguments along with the question title.
            bundle.putString("Fqn", "F" + Integer.toString(position));
            FresherAnswer fresherAnsPassActivity = new FresherAnswer();
            fresherAnsPassActivity.setArguments(bundle);

            FragmentTransaction fresherAnsPassActivityfragmentTransaction = getFragmentManager().beginTransaction();

            fresherAnsPassActivityfragmentTransaction.replace(R.id.main_container_layout, fresherAnsPassActivity, "FresherAnswer");

            // Adding to the back stack lets back return to this list; the back handler in
            // onCreateView pops all such entries at once.
            fresherAnsPassActivityfragmentTransaction.addToBackStack(null);

            fresherAnsPassActivityfragmentTransaction.commit();
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString("header_title",question.getTitle());
            bundle.putString("Fqn", "F" + Integer.toString(position));
            FresherAnswer fresherAnsPassActivity = new FresherAnswer();
            fresherAnsPassActivity.setArguments(bundle);

            FragmentTransaction fresherAnsPassActivityfragmentTransaction = getFragmentManager().beginTransaction();

            fresherAnsPassActivityfragmentTransaction.replace(R.id.main_container_layout, fresherAnsPassActivity, "FresherAnswer");

            fresherAnsPassActivityfragmentTransaction.addToBackStack(null);

            fresherAnsPassActivityfragmentTransaction.commit();
        }
    }



    /**
     * Long presses are received and ignored.
     */
    @Override
    public void onLongClick(View view, int position) {

    }



    // for bottom button tabs click

    @Override
    public void onClick(View v) {


        // Each case looks its target up by tag, returns early if that fragment is already added,
        // and otherwise replaces main_container_layout and pushes the change onto the back stack
        // with no name.
        switch (v.getId()) {

            case R.id.b_fresher:
                Fragment fresherFragment = getFragmentManager().findFragmentByTag("QuestionFragment");
                if (fresherFragment != null) {

                    // The target is already showing, so the same instance is not added a second
                    // time.
                    if (fresherFragment.isAdded()) {

                        return;
                    }

                    FragmentTransaction fragmentTransactionFresher = getFragmentManager().beginTransaction();


                    // A found but detached instance is reused here, so it is the same object with
                    // the same fields.
                    fragmentTransactionFresher.replace(R.id.main_container_layout, fresherFragment, "QuestionFragment");

                    fragmentTransactionFresher.addToBackStack(null);

                    fragmentTransactionFresher.commit();

                } else {
                    fresherFragment = new QuestionFragment();

                    FragmentTransaction fragmentTransactionFresher = getFragmentManager().beginTransaction();

                    fragmentTransactionFresher.replace(R.id.main_container_layout, fresherFragment, "QuestionFragment");

                    fragmentTransactionFresher.addToBackStack(null);

                    fragmentTransactionFresher.commit();

                }

                break;


            case R.id.b_exp:

                    Fragment expFragment = getFragmentManager().findFragmentByTag("ExperiencedQuestion");
                    if (expFragment != null) {

                        if (expFragment.isAdded()) {

                            return;
                        }

                        // Unlike the fresher case, a found but not added ExperiencedQuestion is
                        // not reused; a new instance is created and tagged the same way.
                        expFragment = new ExperiencedQuestion();

                        FragmentTransaction fragmentTransactionExp = getFragmentManager().beginTransaction();

                        fragmentTransactionExp.replace(R.id.main_container_layout, expFragment, "ExperiencedQuestion");

                        fragmentTransactionExp.addToBackStack(null);

                        fragmentTransactionExp.commit();

                    } else {
                        expFragment = new ExperiencedQuestion();

                        FragmentTransaction fragmentTransactionExp = getFragmentManager().beginTransaction();

                        fragmentTransactionExp.replace(R.id.main_container_layout, expFragment, "ExperiencedQuestion");

                        fragmentTransactionExp.addToBackStack(null);

                        fragmentTransactionExp.commit();

                    }

                break;

            case R.id.b_cancel:
                // This toast shows on every press, even when Tips is already added and the method
                // returns early.
                Toast.makeText(getActivity(), "Please Wait For Next Version", Toast.LENGTH_SHORT).show();


                    Fragment cancelFragment = getFragmentManager().findFragmentByTag("Tips");
                    if (cancelFragment != null) {

                        if (cancelFragment.isAdded()) {

                            return;
                        }



                        FragmentTransaction fragmentTransactionCancel = getFragmentManager().beginTransaction();

                        // Reuses the found Tips instance, as the fresher case does.
                        fragmentTransactionCancel.replace(R.id.main_container_layout, cancelFragment, "Tips");

                        fragmentTransactionCancel.addToBackStack(null);

                        fragmentTransactionCancel.commit();

                    } else {
                        cancelFragment = new Tips();

                        FragmentTransaction fragmentTransactionCancel = getFragmentManager().beginTransaction();

                        fragmentTransactionCancel.replace(R.id.main_container_layout, cancelFragment, "Tips");

                        fragmentTransactionCancel.addToBackStack(null);

                        fragmentTransactionCancel.commit();

                    }

                break;

            default:
                break;

        }


    }


    /**
     * Both communicator callbacks are empty, so any bundle sent through either one is ignored.
     */
    @Override
    public void actvityToFRagment(Bundle bundle) {


    }

    @Override
    public void fragmentToActivity(Bundle bundle) {


    }

    /**
     * Needs mAdapter set, so it may only run after onCreateView has built the adapter.
     */
    public void clearData(){
        questionList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list on every resume and also when a font is chosen, so returning from an
     * answer screen or changing the font rebinds all rows.
     */
    @Override
    public void onResume(){
        super.onResume();
        clearData();
        prepareFresherData();
    }

    /**
     * The new image is applied in onHidden, after the hide has finished. drawable is final so the
     * anonymous callback can capture it. The button is not shown again here.
     */
    private void setFabIcon(final int drawable) {
        fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onHidden(FloatingActionButton fab) {
                fab.setImageResource(drawable);

            }
        });

    }
    /**
     * Offers two font choices and stores the pick under "font_styl" as either "font_normal" or
     * "font_graphic". The positive and negative buttons serve as the two choices, so there is no
     * cancel button, and dismissing the dialog leaves the setting unchanged.
     */
    public void alertDialloudeFontApp() {
        globalSharedPrefs  = GlobalSharedPreference.getInstance(getActivity());


        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.hrappicon)
                .setTitle("     Select FONT")
                .setMessage("             Chose Font")
                .setPositiveButton("NORMAL FONT",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                if (getActivity() != null) {
                                    try {

                                       globalSharedPrefs.putString("font_styl", "font_normal");

                                        // Calling onResume directly clears and refills the list
                                        // and notifies the adapter, so the visible rows rebind
                                        // after the preference changes.
                                        onResume();

                                        Toast.makeText(getActivity(), "Normal Font is Set", Toast.LENGTH_SHORT).show();


                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }


                            }
                        }).setNegativeButton("GRAPHIC FONT", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() != null) {
                            try {

                                // Same flow as the positive button, storing the other value.
                                globalSharedPrefs.putString("font_styl", "font_graphic");

                                onResume();

                                Toast.makeText(getActivity(), "Graphic Font is Set", Toast.LENGTH_SHORT).show();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }


                    }
                }).show();
    }


}
