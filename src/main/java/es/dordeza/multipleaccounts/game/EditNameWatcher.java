package es.dordeza.multipleaccounts.game;

//Keeps OK enabled only while the new name field holds text
class EditNameWatcher extends AddNameWatcher {

    EditNameWatcher(AccountMenuCallback owner) {
        // Applies the same non-empty rule as adding, to the owner's fragment.
        super(owner.fragment);
    }
}
