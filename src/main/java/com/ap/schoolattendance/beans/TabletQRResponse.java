/*
 * Holds a server reply to a tablet QR request: a response code and message, plus two QR values,
 * the second under the key "QRValue1112".
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TabletQRResponse
{
	@Expose
	@SerializedName("ResponseCode")
	private String responseCode;
	
	@Expose
	@SerializedName("ResponseMessage")
	private String responseMessage;

	@Expose
	@SerializedName("QRValue")
	private String qrValue;

	/**
	 * Gson matches keys exactly, so this field fills only from "QRValue1112" and never from
	 * "QRValue".
	 */
	@Expose
	@SerializedName("QRValue1112")
	private String elevenTwelveQrValue;
	
	public String getElevenTwelveQrValue() {
		return elevenTwelveQrValue;
	}

	public void setElevenTwelveQrValue(String elevenTwelveQrValue) {
		this.elevenTwelveQrValue = elevenTwelveQrValue;
	}

	public String getQrValue() {
		return qrValue;
	}

	public void setQrValue(String qrValue) {
		this.qrValue = qrValue;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	/**
	 * The text shows the code, the message and qrValue; elevenTwelveQrValue is not part of it.
	 */
	@Override
	public String toString() {
		return "TabletQRResponse{" +
				"responseCode='" + responseCode + '\'' +
				", responseMessage='" + responseMessage + '\'' +
				", qrValue='" + qrValue + '\'' +
				'}';
	}
}
