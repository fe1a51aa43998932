/*
 * Shows one history screen. onCreate reads the saved token and username and asks the server's
 * history call for entries whose type is the "types" extra. When the reply has a body with a true
 * status, its entries go to a WithdrawAdapter on the recycler. The "type" extra becomes the title.
 * FundsHubTest opens this screen with "withdraw", "deposit", "aadmin", "wadmin" or an empty types
 * for the passbook.
 */
package com.zenvetec.kalyanwinner;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.kalyanwinner.ZENVETECAdapter.WithdrawAdapter;
import com.zenvetec.kalyanwinner.api.RetrofitClient;
import com.zenvetec.kalyanwinner.api.api;
import com.zenvetec.kalyanwinner.model.PaymentResponse;
import com.zenvetec.kalyanwinner.model.PaymentSendData;
import com.zenvetec.kalyanwinner.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the signed-in user's entries of the kind in "types" (all kinds when empty), titled by "type".
 */
public class ZENVETECHistory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitle(getIntent().getStringExtra("type"));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String token = ShareprefManager.getData("TOKEN", this);
        String username = ShareprefManager.getData("USERNAME", this);
        // Only token, username, subdomain and type carry values; amount, mode, remark and date go
        // as empty strings. PaymentSendData takes date before type, so the extra goes in the last
        // argument.
        Call<PaymentResponse> call = RetrofitClient.getRetrofit().create(api.class).PAYMENTT_RESPONSE_CALL
                (new PaymentSendData(token, username, "", "", "", getString(R.string.subdomain), "", getIntent().getStringExtra("types")));
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // When there is no body (an HTTP error) or status is false the list stays empty.
                if (response.body() != null && response.body().isStatus()) {
                    // RetrofitClient posts callbacks through the main looper, so this runs on the
                    // main thread and may touch the recycler.
                    recyclerView.setAdapter(new WithdrawAdapter(getBaseContext(), response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
            }
        });
    }
}
