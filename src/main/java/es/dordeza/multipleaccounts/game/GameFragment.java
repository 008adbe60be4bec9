package es.dordeza.multipleaccounts.game;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import a.a.a.b.a_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pixplicity.easyprefs.library.Prefs;

import es.dordeza.multipleaccounts.MainActivity;
import es.dordeza.multipleaccounts.R;
import es.dordeza.multipleaccounts.database.Account;
import es.dordeza.multipleaccounts.database.AccountStore;
import es.dordeza.multipleaccounts.util.ConfigHelper;

import java.util.ArrayList;

/**
 * Fragment listing the profiles of a game, with create, rename, delete and switch
 */
public class GameFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    //Vars
    private GameListAdapter adapter;
    private ProgressDialog progressDialog;
    AccountStore accountStore;
    ArrayList<Account> accounts;
    private String packageId;
    MDButton positiveButton;
    NativeAd nativeAd;
    AdChoicesView adChoicesView;
    EditText nameInput;
    ListView listView;
    private TextView emptyView;

    private final String TAG = "GameFragment";
    private String pendingName = "";
    private final String commandPrefix = ConfigHelper.decoder("", 1);
    private final String dataDirSuffix = ConfigHelper.decoder("", 1);
    private final String copyPrefix = ConfigHelper.decoder("", 1);
    private final String restorePrefix = ConfigHelper.decoder("", 1);
    private final String processListPrefix = ConfigHelper.decoder("", 1);

    public static GameFragment newInstance(String pkg) {
        GameFragment fragment = new GameFragment();

        Bundle args = new Bundle();
        args.putString("param1", pkg);
        fragment.setArguments(args);//Setter
        return fragment;
    }

    //Mandatory
    public GameFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        //Get arguments
        if (getArguments() != null) {
            packageId = getArguments().getString("param1");
        }
    }

    //Create view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_game, container, false);
        accountStore = new AccountStore(getActivity());
        accounts = accountStore.getAccountsByPackage(packageId);

        //ActionBar
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(accounts.get(0).getAppName());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(getString(R.string.choose_profile));
        //Back navigation
        MainActivity.drawerToggle.setDrawerIndicatorEnabled(false);
        MainActivity.drawerToggle.setToolbarNavigationClickListener(new BackClickListener(this));

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Add profile button
        MainActivity.floatingButton.show();
        MainActivity.floatingButton.setOnClickListener(new AddAccountClickListener(this));

        //Elements
        listView = (ListView) rootView.findViewById(R.id.list_profile);
        emptyView = (TextView) rootView.findViewById(R.id.no_list);
        emptyView.setVisibility((accounts.size() > 1) ? View.INVISIBLE : View.VISIBLE);

        //Advertisements
        if (accounts.size() > 1 && ! Prefs.getBoolean("saveData", false)) {
            //Admob
            if (Prefs.getLong("", 1L) == 4) {

                View footerLayout = getActivity().getLayoutInflater().inflate(R.layout.native_admob, listView, false);
                NativeExpressAdView adView = (NativeExpressAdView) footerLayout.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();

                adView.loadAd(adRequest);
                adView.setAdListener(new AdmobAdListener(this, footerLayout));

            } else if (Prefs.getLong("", 1L) == 5) {//Banner facebook
                nativeAd = new NativeAd(getActivity(), "");
                nativeAd.setAdListener(new BannerAdListener(this));
                nativeAd.loadAd();

            } else if (Prefs.getLong("", 1L) == 6) {//Card facebook
                nativeAd = new NativeAd(getActivity(), "");
                nativeAd.setAdListener(new CardAdListener(this));
                nativeAd.loadAd();
            }
        }

        //Adapter
        adapter = new GameListAdapter(getActivity());
        adapter.addAll(accounts);
        listView.setAdapter(adapter);

        //Profile click listener
        listView.setOnItemClickListener(this);

        //Profile long click listener menu
        listView.setOnItemLongClickListener(this);

        //Scroll listener
        listView.setOnScrollListener(new ScrollListener(this));

        return rootView;
    }

    int lastFirstVisible;

    boolean isFirstVisibleUnchanged(int firstVisibleItem) {
        return firstVisibleItem == lastFirstVisible;
    }

    final int getFirstChildTop() {
        final View firstChild = listView != null ? listView.getChildAt(0) : null;
        return firstChild != null ? firstChild.getTop() : 0;
    }

    int scrollOffset;
    int scrollThreshold = 0;

    /**
     * Reload the accounts list
     */
    final void refreshAccounts() {
        accounts = accountStore.getAccountsByPackage(packageId);

        adapter.clear();
        adapter.addAll(accounts);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility((accounts.size() > 1) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Delete an account and run the shell command on its data
     * @param account of list
     */
    synchronized void deleteAccount(Account account) {
        accountStore.deleteAccount(account.getAccountId());
        refreshAccounts();

        //Run elevated commands
        String[] commands = {
            account.isActivated() ?
            //Active account: data dir of the app
            (commandPrefix + "/data/data/" + account.getPackageId() + dataDirSuffix) :
            //Inactive account: its folder in files dir
            (commandPrefix + getActivity().getFilesDir().getAbsolutePath() + "/" + account.getAccountId())
        };
        //Execute, close the activity when no account is left
        ShellTask task = new ShellTask(commands, false, accounts.size() == 0);
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Create a new active account and copy the app data into the folder of the previous one
     * @param account of grid
     * @param accountName name of the new account
     */
    synchronized void addAccount(Account account, String accountName) {
        pendingName = accountName;

        //Id of the currently active account
        int accountId = accountStore.findActiveAccountId(account.getPackageId());
        //Deactivate
        accountStore.updateActivated(accountId, false);

        //Insert the new account as active
        accountStore.insertAccount(account.getPackageId(), true, account.getAppName(), accountName);
        //Id of the new account
        int newAccountId = accountStore.findActiveAccountId(account.getPackageId());
        refreshAccounts();
        //Run elevated commands
        String[] commands = {
            //Folder of the new account
            ("" + getActivity().getFilesDir().getAbsolutePath() + "/" + newAccountId + "/"),
            //Copy app data to the folder of the previous account
            (copyPrefix + account.getPackageId() + dataDirSuffix + getActivity().getFilesDir().getAbsolutePath() + "/" + accountId + "/"),
        };
        //Synchronous execution
        ShellTask task = new ShellTask(commands, true, false);
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Switch account: copy the app data to the folder of the active account and restore the chosen one
     * @param account of add list
     */
    private synchronized void switchAccount(Account account) {
        pendingName = account.getAccountName();

        //Id of the currently active account
        int accountId = accountStore.findActiveAccountId(account.getPackageId());
        //Deactivate
        accountStore.updateActivated(accountId, false);
        //Activate the chosen account
        accountStore.updateActivated(account.getAccountId(), true);
        refreshAccounts();

        //Run elevated commands
        String[] commands = {
            //Copy app data to the folder of the previous account
            (copyPrefix + account.getPackageId() + dataDirSuffix + getActivity().getFilesDir().getAbsolutePath() + "/" + accountId + "/"),
            //Restore the folder of the chosen account to the app data
            (restorePrefix + getActivity().getFilesDir().getAbsolutePath() + "/" + account.getAccountId() + "/* /data/data/" + account.getPackageId() + "/")
        };
        //Wait for the data to be copied before the start the app.
        ShellTask task = new ShellTask(commands, true, false);
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Perform one click actions
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //Disable the list. Must be enabled at the end of the processing.
        listView.setEnabled(false);

        //Accounts
        switchAccount(accounts.get(position));
    }

    /**
     * Perform long click menu actions
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        new MaterialDialog.Builder(getActivity())
                .items(R.array.menu_options)
                .itemsCallback(new AccountMenuCallback(this, position))
                .show();

        return true;
    }

    /**
     * Kill app by process name
     */
    private void killGameProcesses(String prefPackage) {
        try {
            //Terminate
            a_2.a("pkill " + prefPackage);

            String consolePid = a_2.a(processListPrefix + prefPackage + ")").get(0);
            if(consolePid != null || !consolePid.equals(""))
            {
                //Split on spaces
                String[] split = consolePid.split(" ");
                //Number columns in output
                int numColumns = 9;
                //Pid column number
                int pidColumn = 1;
                //Calculate length of arrays
                int length = split.length/numColumns;

                for(int i = 0; length > i; i++)
                {
                    a_2.a("kill " + split[pidColumn]);
                    pidColumn = pidColumn + numColumns;
                }
            }
        } catch (Exception ex) {
            Log.d(TAG, getString(R.string.error_change));
        }
    }

    /**
     * Show the account name and launch the app if the preference allows it
     */
    private synchronized void restartGame() {
        //To show the name changed
        showToast(pendingName);
        try {
            //Preference
            if (Prefs.getBoolean("start", true)) {
                Intent intent = getActivity().getPackageManager()
                        .getLaunchIntentForPackage(accounts.get(0).getPackageId());
                startActivity(intent);
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), getString(R.string.not_installed), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Kills the app and runs the commands in background
     */
    private class ShellTask extends AsyncTask<String, Void, String> {

        private String[] commands;
        private boolean launchAfter;
        private boolean finishAfter;

        /**
         * Receive the start task
         * @param commands Elevated command array
         * @param launchAfter Run application after
         * @param finishAfter Close activity after
         */
        public ShellTask(String[] commands, boolean launchAfter, boolean finishAfter) {
            this.commands = commands;
            this.launchAfter = launchAfter;
            this.finishAfter = finishAfter;
        }

        @Override
        protected String doInBackground(String... args) {
            //Perform terminate
            killGameProcesses(packageId);

            //Execute
            a_2.a(commands);

            return "";
        }

        @Override
        protected void onCancelled () {
            cancel(true);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading), true);
        }

        @Override
        protected void onPostExecute(String result) {
            onTaskFinished(result);
        }

        protected void onTaskFinished(String result) {
            //Enable
            listView.setEnabled(true);
            //Close
            progressDialog.dismiss();

            if (result != null) {
                //Play the app
                if (launchAfter) {
                    restartGame();
                }
                //Return to main navigation
                if (finishAfter) {
                    getActivity().finish();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //Restore the action bar and the drawer
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        //ActionBar
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.app_name));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(null);
        MainActivity.drawerToggle.setDrawerIndicatorEnabled(true);
    }


    /**
     * Show toast for previous ui tasks
     * @param message to display
     */
    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

}
