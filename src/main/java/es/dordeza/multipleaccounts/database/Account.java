/*
 * Holds one stored account row: its id, the app package it belongs to, the app and account names,
 * whether it is active, and its timestamp. Package summaries also fill in a row count. Natural
 * ordering compares app names alone.
 */
package es.dordeza.multipleaccounts.database;

public class Account implements Comparable {

    private int accountId;
    private boolean activated;
    private long date;
    private String appName;
    private String accountName;
    private String packageId;
    /**
     * Set by AccountStore.getPackageSummaries to the number of rows sharing this package; left at
     * 0 elsewhere in this code.
     */
    private int count;

    public int compareByAppName(Account other) {
        return getAppName().compareTo(other.getAppName());
    }

    /**
     * Raw Comparable: the argument is cast, so a non-Account throws ClassCastException, and a null
     * app name on the receiver throws NullPointerException.
     */
    @Override
    public int compareTo(Object another) {
        return compareByAppName((Account) another);
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
