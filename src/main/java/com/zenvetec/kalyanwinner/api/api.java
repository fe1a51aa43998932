package com.zenvetec.kalyanwinner.api;

import com.zenvetec.kalyanwinner.model.Forget_Response;
import com.zenvetec.kalyanwinner.model.Forget_SendData;
import com.zenvetec.kalyanwinner.model.MembershipSendData;
import com.zenvetec.kalyanwinner.model.PaymentResponse;
import com.zenvetec.kalyanwinner.model.PaymentSendData;
import com.zenvetec.kalyanwinner.model.RegistrationResponse;
import com.zenvetec.kalyanwinner.model.TransferSendData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's server calls, each a POST with a JSON body.
 */
public interface api {

    // Asks for a reset code (empty code) or sets the new password with the code.
    @POST("forget")
    Call<Forget_Response> FORGET_RESPONSE_CALL(@Body Forget_SendData data);

    // The support number, as the message.
    @POST("whatsapp")
    Call<RegistrationResponse> WHATSAPP(@Body TransferSendData data);

    // Stores a withdraw request.
    @POST("withdraw")
    Call<RegistrationResponse> SubscribeMembership(@Body MembershipSendData data);

    // The user's entries of one type, all types when the type is empty.
    @POST("history")
    Call<PaymentResponse> PAYMENTT_RESPONSE_CALL(@Body PaymentSendData data);
}
