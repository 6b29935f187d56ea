/*
 * RecyclerView adapter for an SMS conversation, turning each MessageTbl into a sent or received
 * bubble by its MessageType. getItemViewType maps type 1 to the send layout and type 2 to the
 * receive layout, onCreateViewHolder builds the matching holder, and onBindViewHolder fills in the
 * body and a timestamp. Received messages also show their ErrorMessage. The list is stored by
 * reference, so the caller's changes appear once the adapter is notified.
 */
package ir.velrazo.security.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.velrazo.security.R;
import ir.velrazo.security.ViewHolder.ReceiveSmsViewHolder;
import ir.velrazo.security.ViewHolder.SendSmsViewHolder;
import ir.velrazo.security.model.MessageTbl;

import java.util.List;

public class MessageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context activity;
    List<MessageTbl> messageTbls;


    public MessageRecyclerViewAdapter(Context activity, List<MessageTbl> messageTbls) {
        this.activity = activity;
        this.messageTbls = messageTbls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type other than 1 or 2 gets the received-message layout, left unbound, as
        // RecyclerView does not accept a null holder from onCreateViewHolder.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                View sendView = inflater.inflate(R.layout.send_sms_layout, parent, false);
                viewHolder = new SendSmsViewHolder(sendView);
                break;
            case 2:
            default:
                View receiveView = inflater.inflate(R.layout.receive_sms_layout, parent, false);
                viewHolder = new ReceiveSmsViewHolder(receiveView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Switches on the same MessageType as getItemViewType, so each cast matches the holder
        // built for that type; for any other type no case runs and the row stays unfilled.
        switch (messageTbls.get(position).MessageType) {
            case 1:
                SendSmsViewHolder sendSmsViewHolder = (SendSmsViewHolder) holder;
                // The timestamp joins Date and Time with " , ": Date "D" and Time "T" give "D ,
                // T".
                sendSmsViewHolder.setMessage(messageTbls.get(position).MessageBody, messageTbls.get(position).Date + " , " + messageTbls.get(position).Time);
                break;
            case 2:
                ReceiveSmsViewHolder receiveSmsViewHolder = (ReceiveSmsViewHolder) holder;
                // Received bubbles get ErrorMessage as a separate argument alongside the body and
                // the timestamp built the same way.
                receiveSmsViewHolder.setMessage(messageTbls.get(position).MessageBody, messageTbls.get(position).ErrorMessage, messageTbls.get(position).Date + " , " + messageTbls.get(position).Time);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return messageTbls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the value onCreateViewHolder switches on; types 1 and 2 pass through, and
        // anything else logs the message body under tag MessageAdapter and returns -1.
        switch (messageTbls.get(position).MessageType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                Log.d("MessageAdapter", messageTbls.get(position).MessageBody);
                return -1;
        }
    }


    public interface OnClickItemListener {
        void onItemClick(int position);
    }

}
