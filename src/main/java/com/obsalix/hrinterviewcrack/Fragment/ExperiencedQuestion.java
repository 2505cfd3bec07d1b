/*
 * Shows the experienced-candidate interview questions in a RecyclerView and routes taps to other
 * screens. onCreateView binds this fragment's buttons and the activity's two floating buttons,
 * wires an adapter to the shared questionList, loads a banner ad and fills the list. onResume
 * clears and refills that same list, so the adapter ends up with the same 19 questions in the same
 * order each time. Tapping a row replaces the main container with an ExperiencedAnswer that
 * carries the row's title and an "E"-prefixed index, while the three buttons swap in Tips, another
 * ExperiencedQuestion or a QuestionFragment. The second floating button opens a dialog that stores
 * a font choice in shared preferences and then rebuilds the list.
 */
package com.obsalix.hrinterviewcrack.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves three listener roles: row taps through ClickListnerInterface, button taps
 * through View.OnClickListener, and the activity/fragment messaging interface, whose two methods
 * are empty here.
 */
public class ExperiencedQuestion extends Fragment implements ClickListnerInterface, View.OnClickListener, IFragActCommunicater {

    Button b_fresher, b_cancel, b_exp;
    /**
     * Both are looked up in the hosting activity's layout, not this fragment's, so they belong to
     * the activity and are shared with whatever fragment it shows next.
     */
    FloatingActionButton fab, fab1;
    /**
     * Assigned only when the font dialog opens, and the dialog's button handlers read it, so it
     * must be set before the dialog is built.
     */
    GlobalSharedPreference globalSharedPrefs;
    AdView adView_exp__question;

    private QuestionAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Created once per fragment instance and kept when the view is re-created, which is why every
     * fill is preceded by a clear. The adapter holds this same list object, so edits reach the
     * screen only after notifyDataSetChanged.
     */
    private List<QuestionPojo> questionList = new ArrayList<>();
    private IFragActCommunicater iFragActCommunicater;


    /**
     * The framework re-instantiates fragments through this no-argument constructor, so state must
     * come from arguments, not from constructor parameters.
     */
    public ExperiencedQuestion() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.exp_question, container, false);
        b_fresher = view.findViewById(R.id.b_fresher);
        b_cancel = view.findViewById(R.id.b_cancel);
        b_exp = view.findViewById(R.id.b_exp);
        // Resolved through getActivity(), so this must run while the fragment is attached and the
        // activity layout must contain both ids. Otherwise the calls below throw
        // NullPointerException.
        fab = getActivity().findViewById(R.id.fab);
        fab1 = getActivity().findViewById(R.id.fab1);
        // Swaps the activity's first floating button to the audio icon and leaves it hidden; see
        // setFabIcon.
        setFabIcon(R.drawable.audiohr);
        b_fresher.setOnClickListener(this);
        b_cancel.setOnClickListener(this);
        b_exp.setOnClickListener(this);

        fab1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alertDialloudeFontApp();
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        // clearData and the fill method both call mAdapter, so they must not run before this
        // assignment. onResume always follows onCreateView, so it is covered too.
        mAdapter = new QuestionAdapter(getActivity(), questionList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        // Passes this fragment as the ClickListnerInterface callback, so row taps reach
        // onClick(View, int) with the adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, this));


// load the banner ad
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000/0000000000");
        adView_exp__question = view.findViewById(R.id.adView_exp__question);
        // A default request with no extra targeting; loadAd fetches the banner asynchronously and
        // does not block view creation.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_exp__question.loadAd(adRequest);

        getActivity().setTitle("EXPERIENCED QUESTIONS");

        //<<<<<<<<<<--------Load Experinced Questions---------------->>>>>>>>>>>>>>>//
        clearData();
        // The clear matters when the view is rebuilt, for example on return from the back stack.
        // The list field survives that, and without the clear the 19 questions would be appended
        // again to make 38 rows. onResume then repeats this pair, still leaving 19.
        prepareExperincedData();

        return view;
    }

    private void prepareFresherData() {
        QuestionPojo mQuestiondata = new QuestionPojo("Tell me about yourself.", "Action & Adventure", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Why should I hire you ?", "Animation, Kids & Family", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What are your strengths and weaknesses?", "Action", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Why do you want to work at our company?", "Animation", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What is the difference between confidence and over confidence?", "Science Fiction & Fantasy", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What is the difference between hard work and smart work?", "Action", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("How do you feel about working nights and weekends?", "Animation", "2009");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Can you work under pressure?", "Science Fiction", "2009");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Are you willing to relocate or travel?", "Animation", "2014");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What are your goals?", "Action & Adventure", "2008");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What motivates you to do good job?", "Science Fiction", "1986");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What makes you angry?", "Animation", "2000");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Give me an example of your creativity.", "Science Fiction", "1985");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("How long would you expect to work for us if hired?", "Action & Adventure", "1981");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Are not you overqualified for this position?", "Action & Adventure", "1965");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Describe your ideal company, location and job.", "Science Fiction & Fantasy", "2014");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What are your career options right now?", "Animation", "2009");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Explain how would be an asset to this organization?", "Science Fiction", "2009");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What are your outside interests?", "Animation", "2014");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Would you lie for the company?", "Action & Adventure", "2008");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Who has inspired you in your life and why?", "Science Fiction", "1986");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What was the toughest decision you ever had to make?", "Animation", "2000");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Have you considered starting your own business?", "Science Fiction", "1985");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("How do you define success and how do you measure up to your own definition?", "Action & Adventure", "1981");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("If you won $10 million lottery, would you still work?", "Action & Adventure", "1965");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Tell me something about our company.", "Science Fiction & Fantasy", "2014");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("How much salary do you expect?", "Science Fiction", "1985");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Where do you see yourself five years from now?", "Action & Adventure", "1981");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("On a scale of one to ten, rate me as an interviewer.", "Action & Adventure", "1965");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo(" Do you have any questions for me?", "Science Fiction & Fantasy", "2014");
        questionList.add(mQuestiondata);


        mAdapter.notifyDataSetChanged();
    }


    /**
     * Appends exactly 19 entries, at positions 0 to 18. Each entry's position becomes its index in
     * the "E" key built in onClick(View, int), so inserting or reordering entries here shifts the
     * key of every later question.
     */
    private void prepareExperincedData() {
        QuestionPojo mQuestiondata = new QuestionPojo("Why did you resign from your previous job?.", "Action & Adventure", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Why have you been out of work so long?", "Animation, Kids & Family", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Why have you had so many jobs?", "Action", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Tell me about a situation when your work was criticized.", "Animation", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Could you have done better in your last job?", "Science Fiction & Fantasy", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Tell me about the most boring job you have ever had.", "Action", "2015");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo(" May I contact your present employer for a reference?", "Animation", "2009");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo(" How many hours a week do you normally work?", "Science Fiction", "2009");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What was the toughest challenge you have ever faced?", "Animation", "2014");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Have you been absent from work more than a few days in any previous position?", "Action & Adventure", "2008");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What changes would you make if you came on board?", "Science Fiction", "1986");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("What would you say to your boss if he is crazy about an idea, but you think it stinks?", "Animation", "2000");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("How could you have improved your career progress?", "Science Fiction", "1985");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Tell me honestly about the strong points and weak points of your boss (company, management team, etc.)", "Action & Adventure", "1981");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Looking back on your last position, have you done your best work?", "Action & Adventure", "1965");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Why should I hire you from the outside when I could promote someone from within?", "Science Fiction & Fantasy", "2014");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("How do you feel about reporting to a younger person?", "Animation", "2009");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Looking back, what would you do differently in your life?", "Science Fiction", "2009");
        questionList.add(mQuestiondata);
        mQuestiondata = new QuestionPojo("Why are not you earning more money at this stage of your career?", "Animation", "2014");
        questionList.add(mQuestiondata);
        // Without this the RecyclerView would keep showing its old row count, because the adapter
        // shares the list and is not told about additions.
        mAdapter.notifyDataSetChanged();
    }


    //<<<<<<<<<<---------Recyler view click listner------------>>>>>>>>>>//
    @Override
    public void onClick(View view, int position) {
//------------------------------------------------------------------------------------------------//
        //--If clicked get the title get the position and pass it to the Answer Fragment and open it--//
//-----------------------------------------------------------------------------------------------//
        QuestionPojo item = questionList.get(position);
        // Both outcomes of this lookup build the same arguments and replace the container with a
        // new ExperiencedAnswer. An instance found by tag is never reused.
        Fragment fragment = getFragmentManager().findFragmentByTag("ExperiencedAnswer");
        if (fragment != null) {
            Bundle b = new Bundle();
            b.putString("header_title", item.getTitle());
            // The key is "E" plus the zero-based row position, so tapping the fifth row (position
            // 4) sends "E4" and the first row sends "E0".
            b.putString("Eqn", "E" + Integer.toString(position));
            ExperiencedAnswer myFragment = new ExperiencedAnswer();
            myFragment.setArguments(b);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Replacing removes this fragment's view from the container. Because of the back-stack
            // entry, Back restores this fragment, which runs onCreateView and onResume again and
            // rebuilds the 19 rows.
            ft.replace(R.id.main_container_layout, myFragment, "ExperiencedAnswer");
            ft.addToBackStack(null);
            ft.commit();

        } else {
            Bundle b = new Bundle();
            b.putString("header_title", item.getTitle());
            b.putString("Eqn", "E" + Integer.toString(position));
            ExperiencedAnswer myFragment = new ExperiencedAnswer();
            myFragment.setArguments(b);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.main_container_layout, myFragment, "ExperiencedAnswer");
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Long presses are accepted but do nothing.
     */
    @Override
    public void onLongClick(View view, int position) {
    }

    //<<<<<<<<<<<--------------Click listener-------------------->>>>>>>>>//
    @Override
    public void onClick(View view) {

        // In each case an attached fragment with the target tag makes the tap a no-op, so pressing
        // the button for the screen already shown adds nothing to the back stack.
        switch (view.getId()) {
            case R.id.b_cancel:
                Fragment fragment = getFragmentManager().findFragmentByTag("Tips");
                if (fragment != null) {
                    // An attached Tips is already on screen, so nothing happens. A detached one
                    // still known to the manager by tag is put back as that same instance rather
                    // than a new Tips.
                    if (fragment.isAdded()) {
                        return;
                    } else {
                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.main_container_layout, fragment, "Tips");
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                } else {
                    Tips myFragment = new Tips();
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.main_container_layout, myFragment, "Tips");
                    ft.addToBackStack(null);
                    ft.commit();
                }
                break;

            case R.id.b_exp:
                // Unlike the Tips case, a detached instance found here is not reused; a new
                // ExperiencedQuestion replaces the container. An attached one, which can be this
                // fragment if it was added under that tag, makes the tap a no-op.
                Fragment fragment_1 = getFragmentManager().findFragmentByTag("ExperiencedQuestion");
                if (fragment_1 != null) {
                    if (fragment_1.isAdded()) {
                        return;
                    } else {
                        ExperiencedQuestion myFragment = new ExperiencedQuestion();
                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.main_container_layout, myFragment, "ExperiencedQuestion");
                        // Each successful swap adds a back-stack entry, so Back returns to the
                        // fragment that was replaced.
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                } else {
                    ExperiencedQuestion myFragment = new ExperiencedQuestion();
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.main_container_layout, myFragment, "ExperiencedQuestion");
                    ft.addToBackStack(null);
                    ft.commit();

                }
                break;
            // Opens a new QuestionFragment unless a fragment tagged "QuestionFragment" is already
            // added.
            case R.id.b_fresher:
                Fragment fragment_2 = getFragmentManager().findFragmentByTag("QuestionFragment");
                if (fragment_2 != null) {
                    if (fragment_2.isAdded()) {
                        return;
                    } else {
                        QuestionFragment myFragment = new QuestionFragment();
                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.main_container_layout, myFragment, "QuestionFragment");
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                } else {
                    QuestionFragment myFragment = new QuestionFragment();
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.main_container_layout, myFragment, "QuestionFragment");
                    ft.addToBackStack(null);
                    ft.commit();
                }
        }
    }


    //------Method to clear all the data--------------//
    public void clearData() {
        // Leaves the adapter with zero rows; each caller refills the list immediately after.
        questionList.clear();
        mAdapter.notifyDataSetChanged();
    }

    //------Reset the data set when rotated or resume it-----//
    @Override
    public void onResume() {
        // This runs after onCreateView on first display and whenever the fragment returns to the
        // foreground. The font dialog also calls it directly, and each run rebuilds the 19 entries
        // and triggers a full rebind.
        super.onResume();
        clearData();
        prepareExperincedData();
    }


    /**
     * The icon is changed in the onHidden callback, only after the hide animation finishes.
     * Nothing here shows fab again, so it stays hidden after the swap. The callback parameter is
     * the same button and shadows the field.
     */
    private void setFabIcon(final int resId) {
        fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onHidden(FloatingActionButton fab) {
                fab.setImageResource(resId);
            }
        });
    }
//---------implement fragactcommuicator-----//


    @Override
    public void actvityToFRagment(Bundle message) {
    }

    /**
     * Both IFragActCommunicater callbacks are empty, so any bundle passed in either direction is
     * ignored.
     */
    @Override
    public void fragmentToActivity(Bundle message) {
    }

    //-------Flot button alert-----//
    public void alertDialloudeFontApp()
    {

        // fab1 keeps this listener after the fragment is gone (Back to Tips, which sets none), and
        // a detached fragment has no activity to open the dialog in.
        if (getActivity() == null) {
            return;
        }
        // Fetched here rather than in onCreateView, so the field is set whenever the dialog's
        // buttons can be pressed.
        globalSharedPrefs = GlobalSharedPreference.getInstance(getActivity());

        // The positive button stores "font_normal" and the negative button stores "font_graphic",
        // both under the "font_styl" key. Dismissing the dialog any other way writes nothing.
        new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.hrappicon)
                .setTitle("     Select FONT")
                .setMessage("             Chose Font")
                .setPositiveButton("NORMAL FONT", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which) {

                        // Checked again because a button can be pressed after the fragment has
                        // been detached, while the dialog is still showing.
                        if (getActivity() != null) {
                            try {

                                globalSharedPrefs.putString("font_styl", "font_normal");
                                // Called directly to clear and refill the list, so the adapter
                                // rebinds every row after the preference has been written.
                                onResume();
                                Toast.makeText(getActivity(), "Normal Font is Set", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                // Any exception from the write, the refill or the toast is only
                                // logged. Steps after the failing one, including the toast, are
                                // skipped.
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .setNegativeButton("GRAPHIC FONT", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {

                        if (getActivity() != null) {
                            try {

                                // Same sequence as the normal-font button; only the stored value
                                // and the toast text differ.
                                globalSharedPrefs.putString("font_styl", "font_graphic");
                                onResume();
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
