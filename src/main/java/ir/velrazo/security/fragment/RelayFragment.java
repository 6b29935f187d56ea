/*
 * Lets the user pick a relay from the RelayTbl rows for the current mobile number and send enable,
 * disable or status commands by SMS. When a mobile number is known, onCreateView starts a thread
 * that posts a spinner rebuild to the main thread every two seconds, and onStart, onPause and
 * onStop each run the same rebuild once. Every rebuild restores relayPosition, which the selection
 * listener stores together with relayNumber, so the chosen relay survives the refreshes.
 * onDestroyView interrupts the thread to end the polling loop.
 */
package ir.velrazo.security.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import ir.velrazo.security.R;
import ir.velrazo.security.adapter.CustomSpinnerRelayAdapter;
import ir.velrazo.security.model.RelayTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

import java.util.List;

public class RelayFragment extends Fragment implements View.OnClickListener {
    Button enableBtn, disableBtn, statusBtn;
    View rootview;
    Spinner relaySpinner;
    /**
     * relayNumber is the value put into commands, and relayPosition is the spinner index restored
     * after each rebuild. Both start at 0, so a tap before any selection uses relay number 0.
     */
    int relayNumber = 0, relayPosition = 0;
    String mobile;
    List<RelayTbl> relayTblList;
    /**
     * Created only when a mobile number exists, which is why onDestroyView checks it for null.
     */
    Thread thread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Set View
         */
        rootview = inflater.inflate(R.layout.fragment_relay, container, false);
        // Init
        init(rootview);

        if (getMobile.getMobile(getActivity()) != null) {

            // Refresh the relay list every two seconds, until onDestroyView interrupts the loop
            final Handler handler = new Handler();
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            // An interrupt during this sleep raises InterruptedException and ends
                            // the thread. An interrupt that arrives while post runs leaves the
                            // interrupt flag set, so the next sleep throws at once.
                            Thread.sleep(2000);

                            handler.post(new Runnable() {

                                @Override
                                public void run() {

                                    // Posted work can run after the fragment has been detached,
                                    // when getActivity() returns null; that refresh is then
                                    // skipped.
                                    if (getActivity() != null) {

                                        String mobilenum = getMobile.getMobile(getActivity());
                                        relayTblList = RelayTbl.find(RelayTbl.class, "Mobile_Number =?", mobilenum);
                                        CustomSpinnerRelayAdapter adapter = new CustomSpinnerRelayAdapter(getActivity(), relayTblList, relaySpinner);
                                        // setAdapter resets the selection, so setSelection puts
                                        // back the index the user last picked.
                                        relaySpinner.setAdapter(adapter);
                                        relaySpinner.setSelection(relayPosition);
                                    }
                                }

                            });
                        } catch (InterruptedException e) {
                            // Returning here is the only way out of the loop; all other exceptions
                            // are swallowed and polling continues.
                            return;
                        } catch (Exception e) {
                            // ignored, keep polling
                        }
                    }
                }
            });
            thread.start();

            String mobilenum = getMobile.getMobile(getActivity());
            // Loaded once right away, so the spinner is filled without waiting the two seconds for
            // the first poll.
            relayTblList = RelayTbl.find(RelayTbl.class, "Mobile_Number =?", mobilenum);

            CustomSpinnerRelayAdapter adapter = new CustomSpinnerRelayAdapter(getActivity(), relayTblList, relaySpinner);
            relaySpinner.setAdapter(adapter);

            relaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the current relayTblList, which each rebuild replaces at the same time
                    // as the adapter, so the position refers to the list being shown.
                    relayNumber = relayTblList.get(position).RelayNumber;
                    relayPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        // The buttons are wired even when there is no mobile number; in that case no relay can be
        // selected and relayNumber stays 0.
        enableBtn.setOnClickListener(this);
        disableBtn.setOnClickListener(this);
        statusBtn.setOnClickListener(this);

        // Return
        return rootview;
    }

    private void init(View view) {
        enableBtn = (Button) view.findViewById(R.id.relay_enable);
        disableBtn = (Button) view.findViewById(R.id.relay_disable);
        statusBtn = (Button) view.findViewById(R.id.relay_status);
        relaySpinner = (Spinner) view.findViewById(R.id.relay_spinner);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // Get Your Mobile Number
            String mobilenum = getMobile.getMobile(getActivity());
            List<SystemSecurityTbl> systemSecurityTbls = SystemSecurityTbl.find
                    (SystemSecurityTbl.class, "Mobile_Number =?", mobilenum);
            SystemSecurityTbl systemSecurityTbl = systemSecurityTbls.get(0);
            // At least one SystemSecurityTbl row must match the mobile number, or get(0) throws
            // before any branch runs.
            String systemPass = systemSecurityTbl.Password;

            if (v.getId() == R.id.relay_enable) {
                String smscode = GetSmsCode.getSmsCdoe("13", getActivity());
                if (!smscode.equals("not")) {
                    // String.replace acts on every occurrence, so the template may hold "n" and
                    // "t" only as placeholders. "pass" is replaced last, so that an "n" or "t" in
                    // the password is kept.
                    smscode = smscode.replace("n", String.valueOf(relayNumber));
                    // Relay number 2, password 1234 and a template "pass*n*t" give "pass*2*t",
                    // then "pass*2*1", then "1234*2*1".
                    smscode = smscode.replace("t", "1");
                    smscode = smscode.replace("pass", systemPass);

                    SendSms.sendSms(getMobile.getSimNum(getActivity()), getMobile.getMobile(getActivity()), smscode, getActivity()
                            , getMobile.getSmsSend(getActivity()), GetSmsCode.getSmsDescription("13", getActivity()));
                }

            } else if (v.getId() == R.id.relay_disable) {
                String smscode = GetSmsCode.getSmsCdoe("13", getActivity());
                if (!smscode.equals("not")) {
                    smscode = smscode.replace("n", String.valueOf(relayNumber));
                    // Uses the same template as enable with "t" set to 0, so the example above
                    // would give "1234*2*0".
                    smscode = smscode.replace("t", "0");
                    smscode = smscode.replace("pass", systemPass);

                    SendSms.sendSms(getMobile.getSimNum(getActivity()), getMobile.getMobile(getActivity()), smscode, getActivity()
                            , getMobile.getSmsSend(getActivity()), GetSmsCode.getSmsDescription("13", getActivity()));
                }

            } else if (v.getId() == R.id.relay_status) {
                // Status uses code 12 and fills in only the relay number and the password.
                String smscode = GetSmsCode.getSmsCdoe("12", getActivity());
                if (!smscode.equals("not")) {
                    smscode = smscode.replace("n", String.valueOf(relayNumber));
                    smscode = smscode.replace("pass", systemPass);

                    SendSms.sendSms(getMobile.getSimNum(getActivity()), getMobile.getMobile(getActivity()), smscode, getActivity()
                            , getMobile.getSmsSend(getActivity()), GetSmsCode.getSmsDescription("12", getActivity()));
                }
            }
        }
    }

    @Override
    public void onStart() {
        // Runs the same rebuild as the poll, once, so the spinner shows the current rows and keeps
        // the selected index when the fragment starts.
        if (getMobile.getMobile(getActivity()) != null) {
            String mobilenum = getMobile.getMobile(getActivity());
            relayTblList = RelayTbl.find(RelayTbl.class, "Mobile_Number =?", mobilenum);

            CustomSpinnerRelayAdapter adapter = new CustomSpinnerRelayAdapter(getActivity(), relayTblList, relaySpinner);
            relaySpinner.setAdapter(adapter);
            relaySpinner.setSelection(relayPosition);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (getMobile.getMobile(getActivity()) != null) {
            String mobilenum = getMobile.getMobile(getActivity());
            relayTblList = RelayTbl.find(RelayTbl.class, "Mobile_Number =?", mobilenum);

            CustomSpinnerRelayAdapter adapter = new CustomSpinnerRelayAdapter(getActivity(), relayTblList, relaySpinner);
            relaySpinner.setAdapter(adapter);
            relaySpinner.setSelection(relayPosition);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Interrupting ends the poll loop through the InterruptedException branch; without it the
        // thread would keep posting rebuilds after the view is gone.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Repeats the rebuild as the fragment pauses; onStop does the same just before stopping.
        if (getMobile.getMobile(getActivity()) != null) {
            String mobilenum = getMobile.getMobile(getActivity());
            relayTblList = RelayTbl.find(RelayTbl.class, "Mobile_Number =?", mobilenum);

            CustomSpinnerRelayAdapter adapter = new CustomSpinnerRelayAdapter(getActivity(), relayTblList, relaySpinner);
            relaySpinner.setAdapter(adapter);
            relaySpinner.setSelection(relayPosition);
        }
        super.onPause();
    }
}
