/*
 * Runs the withdrawal screen. Navigation tiles and method cards open other activities, and a
 * Retrofit call fills a list with data requested under the type "withdraw". The submit button
 * sends a withdrawal request only after several checks. The entered amount must lie within the MW
 * and MAW limits from ShareprefManager, a method radio must be checked with its saved detail
 * present, and the current time must fall between WOPEN and WCLOSE; only then is
 * SubscribeMembership enqueued. The mode field carries the chosen method into that request, and
 * the progress overlay shown at the start of a submit is hidden again when a check rejects the
 * input or a network callback returns.
 */
package com.zenvetec.kalyanwinner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.kalyanwinner.ZENVETECAdapter.WithdrawAdapter;
import com.zenvetec.kalyanwinner.api.RetrofitClient;
import com.zenvetec.kalyanwinner.api.api;
import com.zenvetec.kalyanwinner.model.MembershipSendData;
import com.zenvetec.kalyanwinner.model.PaymentResponse;
import com.zenvetec.kalyanwinner.model.PaymentSendData;
import com.zenvetec.kalyanwinner.model.RegistrationResponse;
import com.zenvetec.kalyanwinner.storage.ShareprefManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZENVETECWithdrawPoint extends AppCompatActivity {

    /**
     * These four method choices are fields so every click listener below can read and reset all of
     * them.
     */
    RadioButton googlePayRadio;
    RadioButton phonePeRadio;
    RadioButton paytmRadio;
    RadioButton bankAccountRadio;
    /**
     * Each submit resets mode and then sets it from the checked radio, and it is sent as the
     * request's method.
     */
    String mode;
    String remark;

    /**
     * Back does not call super; it starts the main screen with FLAG_ACTIVITY_CLEAR_TOP, so if that
     * screen is already in the back stack, the activities above it, this one included, are
     * finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ZENVETECMain_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_point);

        // Tiles b1 to b4 each open their own screen with FLAG_ACTIVITY_CLEAR_TOP, so an instance
        // of that screen already in the back stack has everything above it finished instead of a
        // second copy being stacked on top.
        RelativeLayout bids = findViewById(R.id.b1);
        bids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, bidd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        RelativeLayout funds = findViewById(R.id.b3);
        funds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, activityfund.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        RelativeLayout gameRates = findViewById(R.id.b4);
        gameRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECGameRates.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        RelativeLayout passbook = findViewById(R.id.b2);
        passbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, Mainpassbook.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        CardView home = findViewById(R.id.homme);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The home card returns to the main screen in a cleared task.
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECMain_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        Button submit = findViewById(R.id.submit);

        RelativeLayout progress= findViewById(R.id.progress);

        // Token and username are read once per onCreate and captured by both network calls below,
        // so a value saved elsewhere later is only picked up when this screen is created again.
        String token = ShareprefManager.getData("TOKEN", ZENVETECWithdrawPoint.this);
        String username = ShareprefManager.getData("USERNAME", ZENVETECWithdrawPoint.this);

        ShareprefManager.getData("notification2", ZENVETECWithdrawPoint.this);


        // Cards five to seven all open ZENVETECPaymentPage and differ only in the nameapp title
        // and appid extras they pass, while card8 opens ZENVETECBank with no extras.
        LinearLayout paytmCard = findViewById(R.id.card5);

        paytmCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECPaymentPage.class);
                intent.putExtra("nameapp", "Add Paytm");
                intent.putExtra("appid", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });


        LinearLayout phonePeCard = findViewById(R.id.card6);

        phonePeCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECPaymentPage.class);
                intent.putExtra("nameapp", "Add Phonepe");
                intent.putExtra("appid", "2");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        LinearLayout googlePayCard = findViewById(R.id.card7);

        googlePayCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECPaymentPage.class);
                intent.putExtra("nameapp", "Add Google Pay");
                intent.putExtra("appid", "3");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });


        LinearLayout bankCard = findViewById(R.id.card8);

        bankCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECBank.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


            // The radios and the amount field are looked up before the submit listener is
            // attached, because that listener captures points and reads the radio fields on every
            // click.
            googlePayRadio = findViewById(R.id.pay1);
            phonePeRadio = findViewById(R.id.pay2);
            paytmRadio = findViewById(R.id.pay3);
            bankAccountRadio = findViewById(R.id.pay4);
            EditText points = findViewById(R.id.name);

            submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The overlay is shown before any check, so each rejecting branch below has to
                    // hide it again.
                    progress.setVisibility(View.VISIBLE);

                    if (points.getText().toString().isEmpty()) {

                        Toast.makeText(ZENVETECWithdrawPoint.this, "Fill Points", Toast.LENGTH_SHORT).show();

                        progress.setVisibility(View.GONE);


                    } else {

                        // The limits are re-read from storage on each click, so newly saved values
                        // apply without reopening the screen; both stored values must be integer
                        // text for parseInt to succeed.
                        int minimum = Integer.parseInt(ShareprefManager.getData("MW", ZENVETECWithdrawPoint.this));

                        int maximum = Integer.parseInt(ShareprefManager.getData("MAW", ZENVETECWithdrawPoint.this));

                        // Both limits are inclusive. With MW 100 and MAW 5000, entering 100 or
                        // 5000 passes and 99 is rejected. The entered text must also parse as a
                        // long.
                        if (Long.parseLong(points.getText().toString()) < minimum) {

                            Toast.makeText(ZENVETECWithdrawPoint.this, "Minimum Point Withdraw is " + minimum + " Rs", Toast.LENGTH_SHORT).show();

                            progress.setVisibility(View.GONE);

                        } else if (Long.parseLong(points.getText().toString()) > maximum) {

                            Toast.makeText(ZENVETECWithdrawPoint.this, "Maximum Point Withdraw is " + maximum + " Rs", Toast.LENGTH_SHORT).show();

                            progress.setVisibility(View.GONE);

                        } else {

                            // At least one radio must be checked. If more than one were checked,
                            // the blocks below run in order and each overwrites mode, so the last
                            // checked option would win.
                            if (googlePayRadio.isChecked() || phonePeRadio.isChecked() || paytmRadio.isChecked() || bankAccountRadio.isChecked()) {

                                // Resetting here keeps a method chosen on an earlier submit from
                                // carrying into this one.
                                remark = "";
                                mode = "";

                                if (googlePayRadio.isChecked()) {

                                    Log.d("aaaaaaaaaaaaaa", "111111111111111111");

                                    Log.d("aaaaaaaaaaaaaa", "" + ShareprefManager.getData("GPAY", ZENVETECWithdrawPoint.this));

                                    remark = "Google";

                                    mode = "Google Pay";

                                    // TextUtils.isEmpty is true for both null and "", so a detail
                                    // that was never saved is rejected the same way as a blank
                                    // one, and return leaves the whole click handler with the
                                    // overlay hidden.
                                    if (TextUtils.isEmpty(ShareprefManager.getData("GPAY", ZENVETECWithdrawPoint.this))) {

                                        Toast.makeText(ZENVETECWithdrawPoint.this, "Google Pay Number Not Saved", Toast.LENGTH_SHORT).show();
                                        progress.setVisibility(View.GONE);
                                        return;

                                    }

                                }


                                if (phonePeRadio.isChecked()) {

                                    Log.d("aaaaaaaaaaaaaa", "222222222222");

                                    Log.d("aaaaaaaaaaaaaa", "" + ShareprefManager.getData("PHONEPE", ZENVETECWithdrawPoint.this));

                                    remark = "PhonePe";

                                    mode = "PhonePe";

                                    if (TextUtils.isEmpty(ShareprefManager.getData("PHONEPE", ZENVETECWithdrawPoint.this))) {

                                        Toast.makeText(ZENVETECWithdrawPoint.this, "Phone Pe Number Not Saved", Toast.LENGTH_SHORT).show();
                                        progress.setVisibility(View.GONE);
                                        return;

                                    }

                                }


                                if (paytmRadio.isChecked()) {

                                    Log.d("aaaaaaaaaaaaaa", "333333333333333333333");

                                    Log.d("aaaaaaaaaaaaaa", "" + ShareprefManager.getData("PAYTM", ZENVETECWithdrawPoint.this));

                                    remark = "Paytm";

                                    mode = "Paytm";

                                    if (TextUtils.isEmpty(ShareprefManager.getData("PAYTM", ZENVETECWithdrawPoint.this))) {

                                        Toast.makeText(ZENVETECWithdrawPoint.this, "Paytm Number Not Saved", Toast.LENGTH_SHORT).show();
                                        progress.setVisibility(View.GONE);
                                        return;

                                    }

                                }


                                // The bank option only sets mode, and it uses a non-empty BANKNAME
                                // as its sign that bank details were saved.
                                if (bankAccountRadio.isChecked()) {

                                    Log.d("aaaaaaaaaaaaaa", "4444444444444444");


                                    mode = "Bank Account";

                                    if (TextUtils.isEmpty(ShareprefManager.getData("BANKNAME", ZENVETECWithdrawPoint.this))) {

                                        Toast.makeText(ZENVETECWithdrawPoint.this, "Bank Details Not Saved", Toast.LENGTH_SHORT).show();
                                        progress.setVisibility(View.GONE);
                                        return;

                                    }

                                }


                                // WOPEN and WCLOSE are expected as 24-hour HH:mm text, and text
                                // that does not parse ends in the ParseException branch below.
                                String wopen = ShareprefManager.getData("WOPEN", ZENVETECWithdrawPoint.this);
                                String wclose = ShareprefManager.getData("WCLOSE", ZENVETECWithdrawPoint.this);

                                try {
                                    // All three Dates come from the same pattern with no date
                                    // part, so they share one base day and compare by time of day
                                    // only.
                                    SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
                                    Date openTime = parser.parse(wopen);
                                    Date closeTime = parser.parse(wclose);
                                    Calendar rightNow = Calendar.getInstance();
                                    // Hour and minute are not zero-padded, so 14:07 becomes
                                    // "14:7", and HH:mm still parses that as 14:07. Seconds are
                                    // dropped, so with WOPEN 10:00 a submit at 10:00:45 equals the
                                    // open time and fails the strict after() test.
                                    String hour = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                                    String minute = String.valueOf(rightNow.get(Calendar.MINUTE));


                                    Date userDate = parser.parse(hour + ":" + minute);


                                    // Withdrawals are only accepted strictly between the saved open and close times
                                    if (userDate.after(openTime) && userDate.before(closeTime)) {

                                        api apiService =
                                                RetrofitClient.getRetrofit().create(api.class);

                                        // The amount is sent as the raw typed text, not the parsed
                                        // number, so "0150" passes the limit check as 150 but goes
                                        // out as "0150". The other arguments are the stored token
                                        // and username, mode, an empty field, the subdomain
                                        // resource and the type "withdraw".
                                        Call<RegistrationResponse> call =
                                                apiService.SubscribeMembership
                                                        (new MembershipSendData(token, username, points.getText().toString(), mode, "", getString(R.string.subdomain), "withdraw"));
                                        // Retrofit's enqueue runs the request in the background
                                        // and on Android delivers the callbacks on the main
                                        // thread, which is why they can update toasts and the
                                        // overlay directly.
                                        call.enqueue(new Callback<RegistrationResponse>() {
                                            @Override
                                            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {

                                                // An HTTP error leaves no body. Otherwise the
                                                // body's status flag decides the outcome, and both
                                                // branches show the server's message text.
                                                if (response.body() == null) {

                                                    Toast.makeText(ZENVETECWithdrawPoint.this, "Server Error, Try Again", Toast.LENGTH_SHORT).show();

                                                } else if (response.body().isStatus()) {

                                                    Toast.makeText(ZENVETECWithdrawPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                    // A successful request starts this screen again from
                                                    // its own launch intent with
                                                    // FLAG_ACTIVITY_CLEAR_TOP, so onCreate runs afresh
                                                    // and the withdraw list below is requested again.
                                                    Intent intent = new Intent(getIntent());
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);

                                                } else {

                                                    Toast.makeText(ZENVETECWithdrawPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                                }

                                                // The overlay is hidden after every response branch,
                                                // including the one with no body.
                                                progress.setVisibility(View.GONE);

                                            }

                                            // onFailure handles transport problems and responses
                                            // that could not be converted, and all of them show
                                            // the same message.
                                            @Override
                                            public void onFailure(Call<RegistrationResponse> call, Throwable t) {

                                                progress.setVisibility(View.GONE);
                                                Toast.makeText(ZENVETECWithdrawPoint.this, "No Internet !", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    } else {

                                        // A time outside the window skips the network call
                                        // entirely and shows the configured open and close strings
                                        // as they were stored.
                                        progress.setVisibility(View.GONE);
                                        Toast.makeText(ZENVETECWithdrawPoint.this, "Withdraw Will be possible from " + wopen + " to this " + wclose + " time", Toast.LENGTH_SHORT).show();

                                    }
                                } catch (ParseException e) {
                                    // This branch is reached when WOPEN, WCLOSE or the built
                                    // current time does not match HH:mm.
                                    progress.setVisibility(View.GONE);
                                    Toast.makeText(ZENVETECWithdrawPoint.this, "Withdraw Time Not Available", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }


                            } else {


                                // This branch is reached when no method radio is checked, after
                                // the amount has already passed both limits.
                                progress.setVisibility(View.GONE);
                                Toast.makeText(ZENVETECWithdrawPoint.this, "Select Method", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                }
            });





        // The withdraw list is requested once per onCreate, independently of any submit, using the
        // same token and username read above.
        api apis =
                RetrofitClient.getRetrofit().create(api.class);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // The vertical layout manager is set before any adapter arrives, so the list can render as
        // soon as the response sets one.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // PaymentSendData is sent with empty strings for the fields this screen does not supply,
        // plus the subdomain resource and the type "withdraw" that selects this list.
        Call<PaymentResponse> call =
                apis.PAYMENTT_RESPONSE_CALL
                        (new PaymentSendData(token, username, "", "","", getString(R.string.subdomain), "", "withdraw"));
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {

                // When there is no body (an HTTP error) or status is false the list is left
                // without an adapter and the spinner is hidden.
                if (response.body() != null && response.body().isStatus()) {

                    // The adapter is built straight from the response's data list each time this
                    // screen is created; nothing here caches it between visits.
                    WithdrawAdapter adapter = new WithdrawAdapter(getBaseContext(), response.body().getData());
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // setHasFixedSize tells RecyclerView that changes to the items do not change
                    // the list view's own size, so it can skip re-measuring itself on updates.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());

                    progress.setVisibility(View.GONE);

                } else {

                    progress.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {

                // A failed list request only hides the overlay, so the list stays empty and no
                // message is shown.
                progress.setVisibility(View.GONE);

            }
        });


        // Each option clears all four buttons and then checks only itself
        googlePayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                googlePayRadio.setChecked(false);
                phonePeRadio.setChecked(false);
                paytmRadio.setChecked(false);
                bankAccountRadio.setChecked(false);

                // After the four resets this test is always true, so the tapped button ends up
                // checked, and tapping an already checked button keeps it checked instead of
                // clearing it.
                if (!googlePayRadio.isChecked()) {

                    googlePayRadio.setChecked(true);

                }

            }
        });
        // Same pattern as above: phonePeRadio clears all four and then checks itself.
        phonePeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                googlePayRadio.setChecked(false);
                phonePeRadio.setChecked(false);
                paytmRadio.setChecked(false);
                bankAccountRadio.setChecked(false);

                if (!phonePeRadio.isChecked()) {

                    phonePeRadio.setChecked(true);

                }

            }
        });
        // Same pattern for paytmRadio, which keeps the four options mutually exclusive.
        paytmRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                googlePayRadio.setChecked(false);
                phonePeRadio.setChecked(false);
                paytmRadio.setChecked(false);
                bankAccountRadio.setChecked(false);

                if (!paytmRadio.isChecked()) {

                    paytmRadio.setChecked(true);

                }

            }
        });

        // Same pattern for bankAccountRadio. Together the four listeners make sure a click leaves
        // exactly one option checked, which is what the mode selection during submit relies on.
        bankAccountRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                googlePayRadio.setChecked(false);
                phonePeRadio.setChecked(false);
                paytmRadio.setChecked(false);
                bankAccountRadio.setChecked(false);

                if (!bankAccountRadio.isChecked()) {

                    bankAccountRadio.setChecked(true);

                }

            }
        });


    }


}
