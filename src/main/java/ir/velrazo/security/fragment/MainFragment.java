/*
 * Drives the main screen that shows and changes the lock state of a security system tied to the
 * phone's stored mobile number. onCreateView binds the views through init, starts a background
 * loop that posts setLockColor to the main thread every two seconds, and wires three collapsible
 * sections. setLockColor reads the SystemSecurityTbl row whose Mobile_Number matches getMobile,
 * then redraws the titles, lock icons and text colours from that row's Type field. Taps go to
 * onClick, which builds a command text with GetSmsCode, puts the stored password in place of
 * "pass" and hands it to SendSms. Long taps on the two section titles open changeName, which saves
 * a section name and redraws.
 */
package ir.velrazo.security.fragment;

import static ir.velrazo.security.util.getMobile.getMobile;
import static ir.velrazo.security.util.getMobile.getSimNum;
import static ir.velrazo.security.util.getMobile.getSmsSend;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.CheckEditText;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

import java.util.List;

/**
 * The fragment is its own click and long-click listener, so onClick and onLongClick tell their
 * source views apart only by view id.
 */
public class MainFragment extends Fragment implements View.OnClickListener,View.OnLongClickListener {
    /**
     * Bound in init to ids button4 and button5; in onClick their taps send command numbers 7 and
     * 11.
     */
    LinearLayout ezterariButton, statusButton;
    View rootview;
    /**
     * Enable and disable rows for all sections, section one and section two; onClick maps each row
     * to its own command number.
     */
    LinearLayout allDisable, allEnable;
    LinearLayout oneDisable, oneEnable;
    LinearLayout towDisable, towEnable;
    /**
     * setLockColor repaints these icons on each refresh; when no record matches, they keep
     * whatever was set last.
     */
    ImageView allEnableImage, allDisableImage;
    ImageView oneEnableImage, oneDisableImage;
    ImageView towEnableImage, towDisableImage;
    TextView mainTextView;
    TextView oneTextView;
    TextView towTextView;
    /**
     * isExpanded1 is true while section one is shown, but isExpanded2 and isExpanded3 are true
     * while their sections are hidden. Each flag only flips on a tap, so its meaning follows the
     * starting visibility set in onCreateView.
     */
    private boolean isExpanded1 =true;
    private boolean isExpanded2 =true;
    private boolean isExpanded3 =true;
    private LinearLayout expandableLayout1;
    private LinearLayout expandableLayout2;
    private LinearLayout expandableLayout3;
    /**
     * Background refresh loop, created in onCreateView and interrupted in onDestroyView, so
     * onDestroyView relies on onCreateView having run.
     */
    private Thread thread;




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init must run before anything below, since every listener and setLockColor use the
        // fields it fills.
        rootview = inflater.inflate(R.layout.fragment_main, container, false);
        init(rootview);


        // The handler is created on the thread running onCreateView, which is the main thread, so
        // setLockColor posted from the loop runs where views may be touched.
        final Handler handler = new Handler();
        // Refresh the lock state every two seconds, until onDestroyView interrupts the loop
        thread = new Thread(() -> {
            while (true) {
                try {
                    // An interrupt that arrives during handler.post leaves the thread's interrupt
                    // flag set, so the next sleep throws at once and the loop still ends.
                    Thread.sleep(2000);
                    handler.post(MainFragment.this::setLockColor);

                } catch (InterruptedException e) {
                    // Only InterruptedException ends the thread; the catch-all below drops any
                    // other exception and the loop keeps going.
                    return;
                } catch (Exception e) {
                }

            }
        });
        thread.start();
        // Paints once right away, so the screen does not wait two seconds for the first posted
        // refresh.
        setLockColor();

        // layout manage




        expandableLayout1.setVisibility(View.VISIBLE);
        // Setting the On-Click Listener for the title/button.
        mainTextView.setOnClickListener(view -> {

            // This will check if the Layout is Expanded or not
            if (isExpanded1) {
                // The layout is expanded; collapse it
                expandableLayout1.setVisibility(View.GONE);
            } else {
                // The layout is not expanded; expand it
                expandableLayout1.setVisibility(View.VISIBLE);
            }
            // Update the isExpanded flag
            isExpanded1 = !isExpanded1;
        });

        // Sections one and two start hidden, and their flags start true, so the first tap on
        // either title shows its section.
        expandableLayout2.setVisibility(View.GONE);
        // Setting the On-Click Listener for the title/button.
            oneTextView.setOnClickListener(view -> {

            // For this layout the flag is true while it is collapsed
            if (isExpanded2) {
                // The layout is collapsed; expand it
                expandableLayout2.setVisibility(View.VISIBLE);
            } else {
                // The layout is expanded; collapse it
                expandableLayout2.setVisibility(View.GONE);
            }
            // Update the isExpanded flag
            isExpanded2 = !isExpanded2;
        });

        expandableLayout3.setVisibility(View.GONE);
        // Setting the On-Click Listener for the title/button.
        towTextView.setOnClickListener(view -> {

            // For this layout the flag is true while it is collapsed
            if (isExpanded3) {
                // The layout is collapsed; expand it
                expandableLayout3.setVisibility(View.VISIBLE);
            } else {
                // The layout is expanded; collapse it
                expandableLayout3.setVisibility(View.GONE);
            }
            // Update the isExpanded flag
            isExpanded3 = !isExpanded3;
        });




        // Both command buttons and all six enable and disable rows share this fragment's onClick.
        ezterariButton.setOnClickListener(this);
        statusButton.setOnClickListener(this);
        allEnable.setOnClickListener(this);
        allDisable.setOnClickListener(this);
        oneEnable.setOnClickListener(this);
        oneDisable.setOnClickListener(this);
        towEnable.setOnClickListener(this);
        towDisable.setOnClickListener(this);

        // Only the two section titles get long-click handling; onLongClick opens the rename dialog
        // for them.
        oneTextView.setOnLongClickListener(this);
        towTextView.setOnLongClickListener(this);

        return rootview;
    }

    /**
     * Redraws the titles, icons and colours from the first record for the current mobile number.
     * It returns without changing anything when the table is empty, when the fragment has no
     * activity, when getMobile gives null, or when no row matches the number. It runs on the main
     * thread, both from the refresh loop and after a rename.
     */
    private void setLockColor() {
        List<SystemSecurityTbl> systemSecurityTbl;
        systemSecurityTbl =
                SystemSecurityTbl.listAll(SystemSecurityTbl.class);
        if (!systemSecurityTbl.isEmpty()) {
            // getActivity returns null once the fragment is detached, so a posted refresh that
            // runs after that point stops here.
            if (getActivity() == null || getMobile.getMobile(getActivity()) == null) {
                return;
            }
            String[] globalId = new String[]{getMobile.getMobile(getActivity())};
            // Only the first match is used; any further rows for the same number are ignored.
            List<SystemSecurityTbl> GlobalTbl = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", globalId);
            if (GlobalTbl.isEmpty()) {
                return;
            }
            //// set name
            if (GlobalTbl.get(0).SystemOneName != null && !GlobalTbl.get(0).SystemOneName.equals(""))
                oneTextView.setText("بخش یک" + GlobalTbl.get(0).SystemOneName);
            else
                oneTextView.setText("بخش یک");

            // changeName stores names with parentheses around them, so they are appended with no
            // space. A section-two name saved as "(Yard)" shows as the section-two label followed
            // directly by "(Yard)".
            if (GlobalTbl.get(0).SystemTwoName != null && !GlobalTbl.get(0).SystemTwoName.equals(""))
                towTextView.setText("بخش دو" + GlobalTbl.get(0).SystemTwoName );
            else
                towTextView.setText("بخش دو");

            // Type picks the icon set. Type 0 and any unlisted value show plain lock and unlock
            // icons with white text, 1 and 9 paint every disable icon and title red, 2 and 10
            // paint every enable icon and title green, and 3 to 8 colour the two sections
            // separately. Every case sets all six icons and all three colours, so nothing from the
            // previous refresh carries over.
            switch (GlobalTbl.get(0).Type) {
                case 0:
                default:
                    allEnableImage.setImageResource(R.drawable.lock);
                    allDisableImage.setImageResource(R.drawable.unlock);
                    oneEnableImage.setImageResource(R.drawable.lock);
                    oneDisableImage.setImageResource(R.drawable.unlock);
                    towEnableImage.setImageResource(R.drawable.lock);
                    towDisableImage.setImageResource(R.drawable.unlock);
                    mainTextView.setTextColor(Color.WHITE);
                    oneTextView.setTextColor(Color.WHITE);
                    towTextView.setTextColor(Color.WHITE);
                    break;
                case 1:
                case 9:
                    allEnableImage.setImageResource(R.drawable.lock);
                    allDisableImage.setImageResource(R.drawable.ic_lock_red);
                    oneEnableImage.setImageResource(R.drawable.lock);
                    oneDisableImage.setImageResource(R.drawable.ic_lock_red);
                    towEnableImage.setImageResource(R.drawable.lock);
                    towDisableImage.setImageResource(R.drawable.ic_lock_red);
                    mainTextView.setTextColor(Color.RED);
                    oneTextView.setTextColor(Color.RED);
                    towTextView.setTextColor(Color.RED);
                    break;
                case 2:
                case 10:
                    allEnableImage.setImageResource(R.drawable.ic_lock_green);
                    allDisableImage.setImageResource(R.drawable.unlock);
                    oneEnableImage.setImageResource(R.drawable.ic_lock_green);
                    oneDisableImage.setImageResource(R.drawable.unlock);
                    towEnableImage.setImageResource(R.drawable.ic_lock_green);
                    towDisableImage.setImageResource(R.drawable.unlock);
                    mainTextView.setTextColor(Color.GREEN);
                    oneTextView.setTextColor(Color.GREEN);
                    towTextView.setTextColor(Color.GREEN);
                    break;
                // From case 3 to case 8 only the two section rows change; the all row keeps the
                // plain icons and the main title stays white.
                case 3:
                    allEnableImage.setImageResource(R.drawable.lock);
                    allDisableImage.setImageResource(R.drawable.unlock);
                    oneEnableImage.setImageResource(R.drawable.lock);
                    oneDisableImage.setImageResource(R.drawable.ic_lock_red);
                    towEnableImage.setImageResource(R.drawable.lock);
                    towDisableImage.setImageResource(R.drawable.unlock);
                    mainTextView.setTextColor(Color.WHITE);
                    oneTextView.setTextColor(Color.RED);
                    towTextView.setTextColor(Color.WHITE);
                    break;
                case 4:
                    allEnableImage.setImageResource(R.drawable.lock);
                    allDisableImage.setImageResource(R.drawable.unlock);
                    oneEnableImage.setImageResource(R.drawable.lock);
                    oneDisableImage.setImageResource(R.drawable.unlock);
                    towEnableImage.setImageResource(R.drawable.lock);
                    towDisableImage.setImageResource(R.drawable.ic_lock_red);
                    mainTextView.setTextColor(Color.WHITE);
                    oneTextView.setTextColor(Color.WHITE);
                    towTextView.setTextColor(Color.RED);
                    break;
                case 5:
                    allEnableImage.setImageResource(R.drawable.lock);
                    allDisableImage.setImageResource(R.drawable.unlock);
                    oneEnableImage.setImageResource(R.drawable.ic_lock_green);
                    oneDisableImage.setImageResource(R.drawable.unlock);
                    towEnableImage.setImageResource(R.drawable.lock);
                    towDisableImage.setImageResource(R.drawable.unlock);
                    mainTextView.setTextColor(Color.WHITE);
                    oneTextView.setTextColor(Color.GREEN);
                    towTextView.setTextColor(Color.WHITE);
                    break;
                case 6:
                    allEnableImage.setImageResource(R.drawable.lock);
                    allDisableImage.setImageResource(R.drawable.unlock);
                    oneEnableImage.setImageResource(R.drawable.lock);
                    oneDisableImage.setImageResource(R.drawable.unlock);
                    towEnableImage.setImageResource(R.drawable.ic_lock_green);
                    towDisableImage.setImageResource(R.drawable.unlock);
                    mainTextView.setTextColor(Color.WHITE);
                    oneTextView.setTextColor(Color.WHITE);
                    towTextView.setTextColor(Color.GREEN);
                    break;
                // Type 7 joins cases 5 and 4: section one gets the green enable icon and a green
                // title, and section two gets the red disable icon and a red title. Type 8
                // likewise joins cases 3 and 6.
                case 7:
                    allEnableImage.setImageResource(R.drawable.lock);
                    allDisableImage.setImageResource(R.drawable.unlock);
                    oneEnableImage.setImageResource(R.drawable.ic_lock_green);
                    oneDisableImage.setImageResource(R.drawable.unlock);
                    towEnableImage.setImageResource(R.drawable.lock);
                    towDisableImage.setImageResource(R.drawable.ic_lock_red);
                    mainTextView.setTextColor(Color.WHITE);
                    oneTextView.setTextColor(Color.GREEN);
                    towTextView.setTextColor(Color.RED);
                    break;
                case 8:
                    allEnableImage.setImageResource(R.drawable.lock);
                    allDisableImage.setImageResource(R.drawable.unlock);
                    oneEnableImage.setImageResource(R.drawable.lock);
                    oneDisableImage.setImageResource(R.drawable.ic_lock_red);
                    towEnableImage.setImageResource(R.drawable.ic_lock_green);
                    towDisableImage.setImageResource(R.drawable.unlock);
                    mainTextView.setTextColor(Color.WHITE);
                    oneTextView.setTextColor(Color.RED);
                    towTextView.setTextColor(Color.GREEN);
                    break;

            }
        }
    }

    /**
     * Binds every view field from the inflated fragment_main layout; the two command buttons come
     * from ids button4 and button5.
     */
    private void init(View view) {

        mainTextView = view.findViewById(R.id.mainTextView);
        oneTextView = view.findViewById(R.id.oneTextView);
        towTextView = view.findViewById(R.id.towTextView);
        allDisable = view.findViewById(R.id.all_disable);
        allEnable = view.findViewById(R.id.all_enable);
        oneDisable = view.findViewById(R.id.one_disable);
        oneEnable = view.findViewById(R.id.one_enable);
        towDisable = view.findViewById(R.id.tow_disable);
        towEnable = view.findViewById(R.id.tow_enable);

        ezterariButton = view.findViewById(R.id.button4);
        statusButton = view.findViewById(R.id.button5);

        allEnableImage = view.findViewById(R.id.allEnableImage);
        allDisableImage = view.findViewById(R.id.allDisableImage);

        oneEnableImage = view.findViewById(R.id.oneEnableImage);
        oneDisableImage = view.findViewById(R.id.oneDisableImage);

        towEnableImage = view.findViewById(R.id.towEnableImage);
        towDisableImage = view.findViewById(R.id.towDisableImage);


        // layout manager
        expandableLayout1 = view.findViewById(R.id.main_expanded_layer);
        expandableLayout2 = view.findViewById(R.id.first_expanded_layer);
        expandableLayout3 = view.findViewById(R.id.secound_expanded_layer);


    }

    /**
     * Maps the tapped view's id to a command number: all_disable to 1, all_enable to 2,
     * one_disable to 3, one_enable to 4, tow_disable to 5, tow_enable to 6, button4 to 7 and
     * button5 to 11. For each, GetSmsCode.getSmsCdoe builds the text from the record's DeviceModel
     * and Silent values. The literal "not" means nothing is sent.
     */
    @Override
    public void onClick(View v) {

        if(v != null) {

            int index = v.getId();

        // Unlike setLockColor, nothing here checks for a missing activity. If no record matches
        // the number, nothing is sent.
        String[] globalId = new String[]{getMobile.getMobile(getActivity())};
        List<SystemSecurityTbl> GlobalTbl = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", globalId);
        if (GlobalTbl.isEmpty()) {
            return;
        }

        // user pass
        String Up = GlobalTbl.get(0).Password;


        // The six enable and disable rows pass true as the fourth getSmsCdoe argument; the two
        // buttons below pass false.
        if (index == R.id.all_disable) {
            String res = GetSmsCode.getSmsCdoe("1", getActivity(), GlobalTbl.get(0).DeviceModel, true, GlobalTbl.get(0).Silent);
            // Every "pass" in the text becomes the stored password. For example, a returned text
            // containing "pass" with a stored password of 1234 is sent containing 1234 instead.
            // SendSms.sendSms then gets the SIM number, the mobile number, the text, the activity,
            // the getSmsSend value and the command's description.
            if (!res.equals("not")) {
                SendSms.sendSms(getSimNum(getActivity()), getMobile(getActivity()), res.replace("pass", Up), getActivity(), getSmsSend(getActivity()), GetSmsCode.getSmsDescription("1", getActivity()));
            }

        } else if (index == R.id.all_enable) {
            String res = GetSmsCode.getSmsCdoe("2", getActivity(), GlobalTbl.get(0).DeviceModel, true, GlobalTbl.get(0).Silent);
            if (!res.equals("not")) {
                SendSms.sendSms(getSimNum(getActivity()), getMobile(getActivity()), res.replace("pass", Up), getActivity(), getSmsSend(getActivity()), GetSmsCode.getSmsDescription("2", getActivity()));
            }


        } else if (index == R.id.one_disable) {
            String res = GetSmsCode.getSmsCdoe("3", getActivity(), GlobalTbl.get(0).DeviceModel, true, GlobalTbl.get(0).Silent);
            if (!res.equals("not")) {
                SendSms.sendSms(getSimNum(getActivity()), getMobile(getActivity()), res.replace("pass", Up), getActivity(), getSmsSend(getActivity()), GetSmsCode.getSmsDescription("3", getActivity()));
            }


        } else if (index == R.id.one_enable) {
            String res = GetSmsCode.getSmsCdoe("4", getActivity(), GlobalTbl.get(0).DeviceModel, true, GlobalTbl.get(0).Silent);
            if (!res.equals("not")) {
                SendSms.sendSms(getSimNum(getActivity()), getMobile(getActivity()), res.replace("pass", Up), getActivity(), getSmsSend(getActivity()), GetSmsCode.getSmsDescription("4", getActivity()));
            }


        } else if (index == R.id.tow_disable) {
            String res = GetSmsCode.getSmsCdoe("5", getActivity(), GlobalTbl.get(0).DeviceModel, true, GlobalTbl.get(0).Silent);
            if (!res.equals("not")) {
                SendSms.sendSms(getSimNum(getActivity()), getMobile(getActivity()), res.replace("pass", Up), getActivity(), getSmsSend(getActivity()), GetSmsCode.getSmsDescription("5", getActivity()));
            }


        } else if (index == R.id.tow_enable) {
            String res = GetSmsCode.getSmsCdoe("6", getActivity(), GlobalTbl.get(0).DeviceModel, true, GlobalTbl.get(0).Silent);
            if (!res.equals("not")) {
                SendSms.sendSms(getSimNum(getActivity()), getMobile(getActivity()), res.replace("pass", Up), getActivity(), getSmsSend(getActivity()), GetSmsCode.getSmsDescription("6", getActivity()));
            }


        } else if (index == R.id.button4) {
            String res = GetSmsCode.getSmsCdoe("7", getActivity(), GlobalTbl.get(0).DeviceModel, false, GlobalTbl.get(0).Silent);
            if (!res.equals("not")) {
                // Unlike every other branch, command 7 passes true in the position where the
                // others pass the value from getSmsSend.
                SendSms.sendSms(getSimNum(getActivity()), getMobile(getActivity()), res.replace("pass", Up), getActivity(), true, GetSmsCode.getSmsDescription("7", getActivity()));
            }


        } else if (index == R.id.button5) {
            // button5 sends command number 11 rather than the next number after 7; its description
            // is looked up with the same "11".
            String res = GetSmsCode.getSmsCdoe("11", getActivity(), GlobalTbl.get(0).DeviceModel, false, GlobalTbl.get(0).Silent);
            if (!res.equals("not")) {
                SendSms.sendSms(getSimNum(getActivity()), getMobile(getActivity()), res.replace("pass", Up), getActivity(), getSmsSend(getActivity()), GetSmsCode.getSmsDescription("11", getActivity()));
            }

        }


    } }
    /**
     * Shows a dialog that renames section one when action is 2 and section two for any other
     * action; onLongClick only passes 2 or 3. The field is prefilled from the stored name with its
     * parentheses removed. OK writes the name back wrapped in parentheses, or as an empty string,
     * then calls setLockColor so the title updates at once.
     */
    public void changeName(Activity activity, int action) {
        View rootview2;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent, because the dialog takes the view through setView.
        rootview2 = inflater.inflate(R.layout.dialog_edit_relay_name, null);

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setView(rootview2);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.setCancelable(true);

        TextView txt = rootview2.findViewById(R.id.textView13);

        Button ok = rootview2.findViewById(R.id.button19);
        Button cancelButton = rootview2.findViewById(R.id.button20);

        EditText editName = rootview2.findViewById(R.id.editText6);


        // The lookup uses getActivity rather than the activity argument; both come from the same
        // fragment when the call comes from onLongClick.
        String[] globalId = new String[]{getMobile(getActivity())};
        List<SystemSecurityTbl> GlobalTbl = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", globalId);
        if (!GlobalTbl.isEmpty()) {
            if (action == 2) {
                // Stripping removes every parenthesis, including any typed inside the name. A
                // stored "(Gate)" shows as "Gate", and saving it unchanged stores "(Gate)" again.
                if (GlobalTbl.get(0).SystemOneName != null && !GlobalTbl.get(0).SystemOneName.equals(""))
                    editName.setText(GlobalTbl.get(0).SystemOneName.replace(")","").replace("(",""));
                else
                    editName.setText("");
            } else {
                if (GlobalTbl.get(0).SystemTwoName != null && !GlobalTbl.get(0).SystemTwoName.equals(""))
                    editName.setText(GlobalTbl.get(0).SystemTwoName.replace(")","").replace("(",""));
                else
                    editName.setText("");
            }
        }

        // Only actions 2 and 3 set a heading; any other action leaves textView13 unchanged.
        switch (action) {
            case 2:
                txt.setText("تغییر نام بخش یک");
                break;

            case 3:
                txt.setText("تغییر نام بخش دو");
                break;
        }


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When CheckEditText.checkEdt rejects the field, the stored name is set to an
                // empty string, so setLockColor falls back to the bare section label.
                if (CheckEditText.checkEdt(editName)) {
                    // GlobalTbl is the list loaded when the dialog opened, so the row saved is
                    // that snapshot, not a fresh read.
                    if (!GlobalTbl.isEmpty()) {

                        SystemSecurityTbl tbl = GlobalTbl.get(0);
                        if (action == 2) {
                            tbl.SystemOneName = "(" + editName.getText().toString() + ")" ;
                        } else {
                            tbl.SystemTwoName = "("+editName.getText().toString()+")" ;
                        }
                        tbl.save();
                    }
                } else {
                    if (!GlobalTbl.isEmpty()) {

                        SystemSecurityTbl tbl = GlobalTbl.get(0);
                        if (action == 2) {
                            tbl.SystemOneName = "";
                        } else {
                            tbl.SystemTwoName = "";
                        }
                        tbl.save();
                    }
                }
                // Redraws right away instead of waiting up to two seconds for the refresh loop.
                setLockColor();
                alertDialog.dismiss();

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

            }
        });

        // getWindow is called after create, so the dialog window exists; it swaps the window's
        // default background for a transparent one.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Interrupting wakes the sleep in the refresh loop and makes it return. Without this call,
        // the thread would keep running and posting setLockColor after the view is gone.
        thread.interrupt();
        super.onDestroyView();
    }

    @Override
    public boolean onLongClick(View v) {

        if(v != null){
            int index = v.getId();
            // Title ids map to changeName actions: oneTextView to 2 and towTextView to 3. The
            // method still returns true for any other view or a null view.
            if (index == R.id.oneTextView) {
                changeName(getActivity(), 2);
            } else if (index == R.id.towTextView) {
                changeName(getActivity(), 3);

            }
        }
        // Returning true consumes the long click, so the title's click does not also open or
        // close its section.
        return true;
    }
}
