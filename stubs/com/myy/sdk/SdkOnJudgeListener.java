// Stand-in for the billing SDK's listener (no registry serves the SDK); see README.
package com.myy.sdk;

public interface SdkOnJudgeListener {
	void onJudge(int nStatusCode, int nRetPrice);
}
