/*
 * Shows stored messages for one security system at a time. onCreate loads every SystemSecurityTbl
 * row to fill the spinner and preselects the row whose MobileNumber matches getMobile's number. It
 * then lists the MessageTbl rows for that number in a reverse layout. Selecting a spinner item
 * sets mobile and rebuilds the adapter for that system's messages. The delete button opens a
 * dialog, and the refresh button requeries and restarts the activity, with mobile shared between
 * the selection listener and refresh.
 */
package ir.velrazo.security.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.velrazo.security.R;
import ir.velrazo.security.adapter.CustomSpinnerMessage;
import ir.velrazo.security.adapter.MessageRecyclerViewAdapter;
import ir.velrazo.security.model.MessageTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.dialogs.Dialogs;
import ir.velrazo.security.util.getMobile;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends AppCompatActivity implements View.OnClickListener {

    Spinner spinner;
    Button delete, refresh;
    RecyclerView msg_recyclerview;
    MessageRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;
    List<MessageTbl> messageTblsreceive;
    List<MessageTbl> messageTblsSend;
    /**
     * Number whose messages are listed; set from getMobile in onCreate and replaced by the
     * MobileNumber of each selected system.
     */
    String mobile;
    List<String> spinnerArray;
    /**
     * All systems in listAll order; spinner positions are used directly as indices into this list
     * in the selection listener.
     */
    List<SystemSecurityTbl>systemSecurityTbls;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        msg_recyclerview = (RecyclerView) findViewById(R.id.msg_recyclerview);
        spinner = (Spinner) findViewById(R.id.spinner_message);
        delete = (Button) findViewById(R.id.delete_msg_btn);
        refresh = (Button) findViewById(R.id.refresh_msg_btn);


        delete.setOnClickListener(this);
        refresh.setOnClickListener(this);


        // With no systems, the spinner is hidden and a toast says there are no messages. The code
        // below still runs: the selection loop does nothing and the list is filled from
        // getMobile's number.
        systemSecurityTbls = SystemSecurityTbl.listAll(SystemSecurityTbl.class);
        if (!systemSecurityTbls.isEmpty()) {
            spinnerArray = new ArrayList<String>();

            for (int i = 0; i < systemSecurityTbls.size(); i++) {
                spinnerArray.add(systemSecurityTbls.get(i).SystemName);
            }

            List<SystemSecurityTbl> names = SystemSecurityTbl.listAll(SystemSecurityTbl.class);
            CustomSpinnerMessage spinnerMessage = new CustomSpinnerMessage(this, names);
            spinner.setAdapter(spinnerMessage);

        } else {
            Toast.makeText(this, "پیامی وجود ندارد", Toast.LENGTH_LONG).show();
            spinner.setVisibility(View.GONE);
        }
        // If several systems share the device's number, the last match wins because each match
        // calls setSelection again.
        int s = systemSecurityTbls.size();
        for (int i = 0; i < s; i++) {
            if (systemSecurityTbls.get(i).MobileNumber.equals(getMobile.getMobile(this))) {
                spinner.setSelection(i);
            }
        }
        // The listener is attached after setSelection, and a Spinner reports its selection once it
        // is laid out. So onItemSelected typically also runs on start and replaces the initial
        // list built below.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                mobile = systemSecurityTbls.get(position).MobileNumber;

                // On selection, messages are reloaded in ID order and shown top-down, scrolled to
                // the newest; an empty result shows an empty list.
                messageTblsSend = MessageTbl.find(MessageTbl.class, "Mobile =? ORDER BY ID",mobile);
                if (!systemSecurityTbls.isEmpty()) {
                        adapter = new MessageRecyclerViewAdapter(getApplicationContext(), messageTblsSend);
                        layoutManager = new LinearLayoutManager(MessageActivity.this);
                        msg_recyclerview.setLayoutManager(layoutManager);
                        msg_recyclerview.setAdapter(adapter);
                        msg_recyclerview.scrollToPosition(messageTblsSend.size() - 1);
                    }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The initial list uses getMobile's number with an unordered query, shown in a reversed
        // layout so the first row sits at the bottom.
        mobile = getMobile.getMobile(this);
        messageTblsSend = MessageTbl.find(MessageTbl.class, "Mobile =?", mobile);
        adapter = new MessageRecyclerViewAdapter(getApplicationContext(),messageTblsSend);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(true);
        msg_recyclerview.setLayoutManager(layoutManager);
        msg_recyclerview.setAdapter(adapter);



    }

    /**
     * Clicks are routed by view id; any other view is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view!=null){
            if (view.getId()==R.id.delete_msg_btn){
                Dialogs.deleteDialog(this);
            }else if (view.getId()==R.id.refresh_msg_btn){
                Toast.makeText(getApplicationContext(),"تازه سازی",Toast.LENGTH_LONG).show();
                // Clearing the old list before requerying; mobile is getMobile's number until a
                // spinner item has been selected.
                messageTblsSend.clear();
                messageTblsSend = MessageTbl.find(MessageTbl.class, "Mobile =?",mobile);
                adapter = new MessageRecyclerViewAdapter(getApplicationContext(),messageTblsSend);
                layoutManager = new LinearLayoutManager(MessageActivity.this);
                msg_recyclerview.setLayoutManager(layoutManager);
                msg_recyclerview.scrollToPosition(messageTblsSend.size() - 1);
                adapter.notifyDataSetChanged();

                // Reopen the screen so the list is rebuilt
                startActivity(new Intent(MessageActivity.this, MessageActivity.class));
                finish();
            }
        }
    }
}
