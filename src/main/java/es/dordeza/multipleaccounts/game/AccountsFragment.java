/*
 * Shows one card per package with stored accounts, read as summaries from AccountStore, and always
 * binds position 1 as a native ad card. Tapping a card stores its package in selectedPackage and
 * then either shows an interstitial or replaces the child container with a GameFragment; the card
 * menu deletes the package's account files and records. Each onResume rebuilds the adapter and
 * starts a background cleanup that removes accounts whose package is no longer installed,
 * refreshing again only if something was removed. refreshList needs accountStore and recyclerView
 * from onCreateView, so it cannot run before the view exists.
 */
package es.dordeza.multipleaccounts.game;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.pixplicity.easyprefs.library.Prefs;

import es.dordeza.multipleaccounts.MainActivity;
import es.dordeza.multipleaccounts.R;
import es.dordeza.multipleaccounts.database.Account;
import es.dordeza.multipleaccounts.database.AccountStore;
import es.dordeza.multipleaccounts.util.ConfigHelper;

import tools.files.io.cleanup.FileCleaner;

import java.util.ArrayList;

/**
 * Listens to its own NativeAdsManager so the list can rebind once ads arrive.
 */
public class AccountsFragment extends Fragment implements NativeAdsManager.Listener {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private ArrayList<Account> accounts;
    /**
     * Created in onCreateView; the card menu listener and the cleanup task both query and delete
     * through it.
     */
    AccountStore accountStore;
    private TextView emptyView;
    /**
     * Set by a card click just before showGameFragment reads it.
     */
    private String selectedPackage;
    public NativeAdsManager adsManager;
    private AdChoicesView adChoicesView;
    /**
     * Prefix joined with the files directory, a slash and an account id to form each account's
     * file path, in both the menu deletion and the cleanup task.
     */
    final String basePath = ConfigHelper.decoder("", 1);

    public AccountsFragment() {
    }

    public static AccountsFragment newInstance() {
        return new AccountsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads are requested only when the saveData preference is false (its default) and a stored
        // long preference equals 3; otherwise adsManager stays null and the ad card gets no
        // content.
        if(!Prefs.getBoolean("saveData",false)){
            if(Prefs.getLong("", 1L)==3L){
                adsManager = new NativeAdsManager(getActivity(), "", 1);
                adsManager.setListener(this);
                adsManager.loadAds();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // The store must exist before refreshList below, which reads package summaries from it.
        accountStore = new AccountStore(getActivity());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        emptyView = (TextView) rootView.findViewById(R.id.no_list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        refreshList();

        // The activity's shared floating button is rebound on each view creation so its clicks
        // reach this fragment instance.
        MainActivity.floatingButton.setOnClickListener(new AddGameClickListener(AccountsFragment.this));

        if(MainActivity.interstitialAd!=null){
            // Set only when the activity holds an interstitial; openAccount applies the same null
            // check.
            MainActivity.interstitialAd.setInterstitialAdListener(new InterstitialListener(AccountsFragment.this));
        }
        return rootView;

    }

    /**
     * Replaces the child container with a GameFragment for selectedPackage and records the
     * transaction on the back stack as game, so Back returns to this list.
     */
    final void showGameFragment() {
        FragmentTransaction fragmentTransaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.child_fragment_container, GameFragment.newInstance(selectedPackage));
        fragmentTransaction.addToBackStack("game");
        fragmentTransaction.commit();
    }

    /**
     * Builds a new adapter over fresh summaries on every call rather than updating the old one;
     * the empty-state text is visible only when there are zero summaries.
     */
    final void refreshList() {
        accounts = accountStore.getPackageSummaries();
        adapter = new AccountsAdapter(accounts, getActivity(), adsManager);
        recyclerView.setAdapter(adapter);
        if (accounts.size() > 0) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing first means the cleanup task iterates the current summaries; it calls
        // refreshList again only if it removed something.
        refreshList();
        new CleanupTask().execute();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onAdsLoaded() {
      // Rebinding every row lets the ad row at position 1 pick up a loaded ad.
      adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(AdError adError) {}

    public class AccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<Account> accounts;
        private Context context;

        public AccountsAdapter(ArrayList<Account> accounts, Context context, NativeAdsManager manager) {
            this.accounts = accounts;
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            if(position ==1)
                return 2;
            else
                return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Stays null only for a view type other than 0 or 2, which getItemViewType never
            // returns.
            RecyclerView.ViewHolder holder = null;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case 0:
                    View v = layoutInflater.inflate(R.layout.item_account, parent, false);
                    holder = new AccountViewHolder(v);
                    break;
                case 2:
                    View adView = layoutInflater.inflate(R.layout.item_ads_facebook, parent, false);
                    holder = new AdViewHolder(adView);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            switch (getItemViewType(position)) {
                case 0:
                    final AccountViewHolder accountViewHolder= (AccountViewHolder) viewHolder;
                    String title = accounts.get(position).getAppName();
                    String packInfo = accounts.get(position).getPackageId();
                    accountViewHolder.titleView.setText(title);
                    accountViewHolder.packageView.setText(packInfo);
                    // Kept on the holder so a card click and the menu listener know this row's
                    // package, even after the text below is replaced by the not-installed message.
                    accountViewHolder.packageId = packInfo;
                    int count = accounts.get(position).getCount();
                    // Plural text only above one: a count of 2 uses the cuentas string, while 1
                    // and 0 both use cuenta.
                    if (count > 1)
                        accountViewHolder.accountCountView.setText(count + " " + context.getString(R.string.cuentas));
                    else
                        accountViewHolder.accountCountView.setText(count + " " + context.getString(R.string.cuenta));

                    // getApplicationIcon doubles as an installed check: a package that is not
                    // installed throws NameNotFoundException.
                    try {
                        Drawable icono = context.getPackageManager().getApplicationIcon(packInfo);
                        accountViewHolder.iconView.setImageDrawable(icono);
                        accountViewHolder.cardView.setCardBackgroundColor(Color.WHITE);
                        accountViewHolder.cardView.setEnabled(true);
                    } catch (PackageManager.NameNotFoundException ex) {
                        accountViewHolder.cardView.setCardBackgroundColor(getResources().getColor(R.color.primary_fg_color));
                        // A disabled card does not react to clicks, so a game that is not
                        // installed cannot be opened, while its menu button still lets the user
                        // delete its accounts.
                        accountViewHolder.cardView.setEnabled(false);
                        accountViewHolder.packageView.setText(getString(R.string.not_installed));
                        ex.printStackTrace();
                    }
                    break;
                case 2:
                    AdViewHolder adHolder= (AdViewHolder) viewHolder;
                    try {
                        // Any failure here is only logged and binding continues.
                        adHolder.templateContainer.removeViewInLayout(adHolder.adCard);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        // Reads the fragment's adsManager field; when ads were never requested it
                        // is null, and the NullPointerException is caught below, leaving the card
                        // as inflated.
                        NativeAd ad = adsManager.nextNativeAd();
                        adHolder.ctaView.setText(ad.getAdCallToAction());
                        adHolder.titleView.setText(ad.getAdTitle());
                        NativeAd.downloadAndDisplayImage(ad.getAdIcon(), adHolder.iconView);
                        NativeAd.Image coverImage = ad.getAdCoverImage();
                        adHolder.mediaView.setNativeAd(ad);
                        adChoicesView = new AdChoicesView(getActivity().getApplicationContext(), ad, true);
                        // A recycled holder may already hold an AdChoicesView at index 0; removing
                        // it first keeps a single one per card.
                        if (adHolder.adChoiceContainer.getChildAt(0) instanceof AdChoicesView) adHolder.adChoiceContainer.removeViewAt(0);
                        adHolder.adChoiceContainer.addView(adChoicesView, 0);
                        ad.registerViewForInteraction(adHolder.adCard);
                        adHolder.adCard.setVisibility(View.VISIBLE);
                        // Converts dp to pixels with rounding: at density 2.0, 16 dp gives (int)
                        // 32.5 = 32 px and 5 dp gives (int) 10.5 = 10 px.
                        float scale = getResources().getDisplayMetrics().density;
                        int pixels = (int) (16 * scale + 0.5f);
                        int pixels2 = (int) (5 * scale + 0.5f);
                        adHolder.parentLayout.setPadding(pixels, pixels2, pixels, 0);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return accounts.size();
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {
            LinearLayout templateContainer;
            LinearLayout parentLayout;
            LinearLayout adChoiceContainer;
            ImageView iconView;
            TextView titleView;
            MediaView mediaView;
            TextView ctaView;
            CardView adCard;
            public AdViewHolder(View v) {
                super(v);
                templateContainer = (LinearLayout) itemView.findViewById(R.id.template_container);
                parentLayout = (LinearLayout) itemView.findViewById(R.id.padre_linear);
                adChoiceContainer = (LinearLayout) itemView.findViewById(R.id.addchoice);
                iconView = (ImageView)itemView. findViewById(R.id.native_ad_icon);
                titleView = (TextView)itemView. findViewById(R.id.native_ad_title);
                mediaView = (MediaView)itemView. findViewById(R.id.native_ad_media);
                ctaView = (TextView)itemView. findViewById(R.id.native_ad_call_to_action);
                adCard = (CardView) itemView. findViewById(R.id.fb_native_ad);
            }
        }

        /**
         * Handles taps on both the card and its menu button; the fragment field lets
         * AccountMenuListener reach the store, the base path and refreshList.
         */
        public class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            CardView cardView;
            ImageView iconView;
            TextView titleView;
            TextView packageView;
            TextView accountCountView;
            ImageButton menuButton;
            // the package shown on this card, also when its text says it is not installed
            String packageId;
            // owning fragment, used by the card menu listener
            AccountsFragment fragment;

            public AccountViewHolder(View v) {
                super(v);
                fragment = AccountsFragment.this;
                cardView = (CardView) itemView.findViewById(R.id.card_view);
                iconView = (ImageView)itemView. findViewById(R.id.icon_paquete);
                titleView = (TextView)itemView. findViewById(R.id.titulo);
                packageView = (TextView)itemView. findViewById(R.id.paquete);
                accountCountView = (TextView)itemView. findViewById(R.id.numero_cuentas);
                menuButton = (ImageButton)itemView. findViewById(R.id.toolbar);
                menuButton.setOnClickListener(this);
                cardView.setOnClickListener(this);



            }

            @Override
            public void onClick(final View v) {
                // Branches on view id because the same listener is registered on the menu button
                // and on the card.
                if(v.getId()==menuButton.getId()){
                    PopupMenu popupMenu = new PopupMenu(context, menuButton);
                    MenuInflater inflater = popupMenu.getMenuInflater();
                    inflater.inflate(R.menu.menu_card, popupMenu.getMenu());
                    // Every menu item goes to AccountMenuListener, which does not check which item
                    // was chosen and deletes the whole package.
                    popupMenu.setOnMenuItemClickListener(new AccountMenuListener(AccountViewHolder.this));
                    popupMenu.show();
                } else if(v.getId()==cardView.getId()){
                    selectedPackage = packageId;
                    openAccount();
                }

            }

            /**
             * When an interstitial is ready it is shown, and the game fragment is not opened here;
             * with no interstitial, or one not yet ready, the game fragment opens directly.
             */
            private void openAccount(){
                if(MainActivity.interstitialAd!=null) {
                    if (MainActivity.interstitialAd.isReady())
                        MainActivity.interstitialAd.show();
                    else
                        showGameFragment();
                }else {
                    showGameFragment();
                }
            }
        }
    }

    /**
     * Deletes the paths given to its constructor off the main thread; it is started with no
     * arguments, and deleteFiles ignores its varargs and uses filePaths.
     */
    class DeleteFilesTask extends AsyncTask<String, Integer, String> {
        private String[] filePaths;

        public DeleteFilesTask(String[] filePaths) {
            this.filePaths = filePaths;
        }

        @Override
        protected void onPreExecute() {
        }

        protected String deleteFiles(String... paths) {
            FileCleaner.deleteAll(filePaths);
            return "";
        }

        protected void onFinished(String result) {
        }

        @Override
        protected String doInBackground(String... paths) {
            return deleteFiles(paths);
        }

        @Override
        protected void onPostExecute(String result) {
            onFinished(result);
        }

        @Override
        protected void onCancelled() {
            cancel(true);
        }
    }

    /**
     * Removes stored accounts and their files for packages that are no longer installed, walking
     * the summaries loaded by the last refreshList.
     */
    private class CleanupTask extends AsyncTask<String, Integer, String> {

        /**
         * Written in the background and read in onPostExecute to decide whether the list needs
         * rebuilding.
         */
        boolean cleanedAny = false;

        protected String cleanUp(String... paths) {
            try {
                // Any exception other than NameNotFoundException ends the whole pass silently; the
                // remaining packages are checked on the next onResume.
                for (int i = 0; i < accounts.size(); i++) {
                    try {
                        getActivity().getPackageManager().getApplicationIcon(accounts.get(i).getPackageId());
                    } catch (PackageManager.NameNotFoundException ex) {
                        cleanedAny = true;
                        ArrayList<Account> accountsByPackage = accountStore.getAccountsByPackage(accounts.get(i).getPackageId());
                        for (int j = 0; j < accountsByPackage.size(); j++) {
                            // Files are deleted one at a time, within this background task, before
                            // the package's records are dropped.
                            FileCleaner.delete(basePath + getActivity().getFilesDir().getAbsolutePath() + "/" + accountsByPackage.get(j).getAccountId());
                        }
                        accountStore.deleteByPackage(accounts.get(i).getPackageId());
                    }
                }
            }catch (Exception e){

            }
                return "";
            }

        protected void finishCleanup(String result) {
            // Runs on the main thread, where rebuilding the adapter is allowed.
            if (cleanedAny) refreshList();
        }

        @Override
        protected String doInBackground(String... paths) {
            return cleanUp(paths);
        }

        @Override
        protected void onPostExecute(String result) {
            finishCleanup(result);
        }
    }

}
