/*
 * Runs a two-step password reset against the server. The number field must hold ten characters
 * before HandleForget("0") asks the server for a code. On a true status the first card is hidden
 * and the second shows the code and new-password fields. The verify button gets its listener only
 * inside HandleForget, so it does nothing until a number has been sent, and each send sets it
 * again. HandleForget("1") then posts the password, number and code, and success opens the login
 * screen. Separately, onCreate fetches a support number, and a tap on the WhatsApp view opens a
 * chat with it.
 */
package com.zenvetec.kalyanwinner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvetec.kalyanwinner.api.RetrofitClient;
import com.zenvetec.kalyanwinner.api.api;
import com.zenvetec.kalyanwinner.model.Forget_Response;
import com.zenvetec.kalyanwinner.model.Forget_SendData;
import com.zenvetec.kalyanwinner.model.RegistrationResponse;
import com.zenvetec.kalyanwinner.model.TransferSendData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mainforget extends AppCompatActivity {
    /**
     * The two cards hold the two steps. progress is made visible while a request runs and hidden
     * when it ends.
     */
    RelativeLayout card_login2,progress,card_login1;
    /**
     * Fields keep their text between steps, because registerNumber is read again when the second
     * step is sent.
     */
    TextInputEditText cpassword,npassword,otp,registerNumber;
    TextView backToLogin,whatsapp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainforget);
        card_login1 = findViewById(R.id.card_login1);
        card_login2 = findViewById(R.id.card_login);
        otp= findViewById(R.id.otp_num);
        whatsapp= findViewById(R.id.whatsapp);
        progress= findViewById(R.id.progress);
        npassword= findViewById(R.id.npassword);
        cpassword= findViewById(R.id.cpassword);

        registerNumber= findViewById(R.id.registernumber);

        backToLogin= findViewById(R.id.backlog);

        backToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Mainforget.this,ZENVETECLogin.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        AppCompatButton sendnumber = findViewById(R.id.sendnumber);
        sendnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked, so any ten characters pass. An empty field gets its
                // own message first.
                if (registerNumber.getText().toString().isEmpty()){
                    Toast.makeText(Mainforget.this, "Fill Phone Number", Toast.LENGTH_SHORT).show();
                }else if (registerNumber.getText().toString().length()!=10){
                    Toast.makeText(Mainforget.this, "Invalid Registered Number ", Toast.LENGTH_SHORT).show();
                }else {
                    // Shown here and hidden in both callbacks, including the null-body case.
                    progress.setVisibility(View.VISIBLE);
                    HandleForget("0");
                }

            }

            // "0" requests a verification code; any other value submits the new password with the code.
            private void HandleForget(String stage){

                api apiService = RetrofitClient.getRetrofit().create(api.class);
                Call<Forget_Response> call;
                if(stage.equals("0")){
                     // The first stage sends only the number and the subdomain. The password and
                     // code slots are empty strings.
                     call = apiService.FORGET_RESPONSE_CALL(new Forget_SendData("", registerNumber.getText().toString(),  "", getString(R.string.subdomain)));
                }else {
                    // The second stage sends the new password, the number and the typed code, with
                    // the subdomain string resource in the last field.
                    call = apiService.FORGET_RESPONSE_CALL(new Forget_SendData(npassword.getText().toString(),registerNumber.getText().toString(), otp.getText().toString(), getString(R.string.subdomain)));
                }

                // enqueue returns at once and the callbacks run later, on the main thread on
                // Android, which is why they can change views directly.
                call.enqueue(new Callback<Forget_Response>() {

                    @Override
                    public void onResponse(Call<Forget_Response> call, Response<Forget_Response> response) {
                        // Either way, a message is shown as a toast: the server's, or an error
                        // when an HTTP error leaves no body. The status flag decides which card is
                        // visible next.
                        if(response.body() == null){
                            Toast.makeText(getApplicationContext(),"Server Error, Try Again",Toast.LENGTH_LONG).show();
                        }
                        else if(response.body().isStatus()){
                           // On the code step the number field is kept, because the second stage
                           // sends it again. The code and both password fields are cleared so no
                           // earlier values carry over.
                           if(stage.equals("0")){
                              card_login1.setVisibility(View.GONE);
                              card_login2.setVisibility(View.VISIBLE);
                               otp.setText("");
                               npassword.setText("");
                               cpassword.setText("");
                           }else{
                               // After a successful reset, both cards are hidden, every field,
                               // including the number, is cleared and the login screen opens.
                               card_login1.setVisibility(View.GONE);
                               card_login2.setVisibility(View.GONE);
                               startActivity(new Intent(Mainforget.this, ZENVETECLogin.class));

                               otp.setText("");
                               registerNumber.setText("");
                               npassword.setText("");
                               cpassword.setText("");
                           }
                            // The server's message is shown after success at either stage. A false
                            // status shows it too but leaves the cards as they are.
                            Toast.makeText(getApplicationContext(),response.body().getMessage(),Toast.LENGTH_LONG).show();
                        }
                        else{
                            Toast.makeText(getApplicationContext(),response.body().getMessage(),Toast.LENGTH_LONG).show();
                        }
                        // This runs after every response branch, so the progress view is hidden
                        // after any reply, whatever its status.
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Forget_Response> call, Throwable t) {
                        // Retrofit calls this on a network failure or when the reply can't be
                        // processed. The cards keep their state, so the user can send again.
                        progress.setVisibility(View.GONE);
                        Toast.makeText(Mainforget.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });

                // Registered here rather than in onCreate, so it exists only after the first send.
                // Later sends replace it, since a view holds a single click listener.
                AppCompatButton verify = findViewById(R.id.verifynumber);
                verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order, and the first failure stops with its toast. The
                        // code must be exactly four characters, so "123" fails here. Then both
                        // passwords must be non-empty and equal.
                        if (otp.length()!=4){
                            Toast.makeText(Mainforget.this, "Fill Verification Code", Toast.LENGTH_SHORT).show();
                        }
                        else if (npassword.getText().toString().isEmpty()){
                            Toast.makeText(Mainforget.this, "Fill New Password", Toast.LENGTH_SHORT).show();
                        }
                        else if (cpassword.getText().toString().isEmpty()){
                            Toast.makeText(Mainforget.this, "Fill Confirm Password", Toast.LENGTH_SHORT).show();
                        }
                        else if(!cpassword.getText().toString().equals(npassword.getText().toString())){
                            Toast.makeText(Mainforget.this, "New Password And Confirm Password Should be Same", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            progress.setVisibility(View.VISIBLE);
                            // The login screen opens only once the reset succeeds. The result
                            // toast uses the application context.
                            HandleForget("1");
                        }
                    }
                });
            }
        });



        // Fetches the support contact when the screen is created. If this fails, the server gives
        // no body or the status is false, the WhatsApp view gets no click listener.
        api apis = RetrofitClient.getRetrofit().create(api.class);
        // Only the subdomain, in the third slot, is filled. The other fields are empty strings.
        Call<RegistrationResponse> call = apis.WHATSAPP(new TransferSendData("", "", getString(R.string.subdomain), "", ""));
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // The listener reads response.body() again at each tap, so the number used is the
                // message field of this reply.
                if (response.body() != null && response.body().isStatus()) {
                    whatsapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String greeting= URLEncoder.encode( "Hii","UTF-8");
                                // The message goes straight after the "+91" prefix, so a ten-digit
                                // message becomes phone=+91 followed by those ten digits. Only the
                                // greeting is URL-encoded.
                                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + "+91" + response.body().getMessage() + "&text="+greeting);
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                                PackageManager pm = getPackageManager();
                                // Prefers the consumer app package. When that is missing, the
                                // intent targets the business package without checking that it is
                                // installed.
                                if (isAppInstalled("com.whatsapp",pm)){
                                    sendIntent.setPackage("com.whatsapp");
                                    startActivity(sendIntent);
                                }else{
                                    sendIntent.setPackage("com.whatsapp.w4b");
                                    startActivity(sendIntent);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                    });
                }
            }
            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                Toast.makeText(Mainforget.this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            }
        });



    }
    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, so reaching the return
     * means the package was found. The returned info itself is discarded.
     */
    private boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }}
}
