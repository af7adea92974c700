package com.taltalix.youtime.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.event.YtbVideoEvent;
import com.taltalix.youtime.fragment.YoutubeSearchFragment;

import f.b.a.b.a.a_2;
import f.b.a.b.a.c;
import f.b.a.b.a.d.h_2;
import f.b.a.b.a.d.w;
import f.b.a.b.a.d.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the YouTube search off the main thread. Results reach listeners as sticky RxBus events, not
 * through the returned list. The context must be an Activity because an auth error starts an
 * activity for result.
 */
public class YouTuBeVideo extends AsyncTask<Void, Void, List<String>> {
    /**
     * A service object to interact with the YouTube Data API.
     */
    private a_2 mService = null;
    /**
     * Last error (exception) encountered by this AsyncTask.
     */
    private Exception mLastError = null;

    Activity context;


    public YouTuBeVideo(GoogleAccountCredential credential, Activity context) {
        this.context = context;
        HttpTransport transport = f.b.a.a.a.a.b.a_2.a();
        com.google.api.client.json.i.a_2 jsonFactory = com.google.api.client.json.i.a_2.j();
        mService = new a_2.a_3(transport, jsonFactory, credential)
                .m(new c(YoutubeSearchFragment.Companion.getApiKey()))
                .j("YouTime")
                .i();
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * Background task to call YouTube Data API.
     *
     * @param params no parameters needed for this task.
     */
    @Override
    protected List<String> doInBackground(Void... params) {
        try {
            return getDataFromApi();
        } catch (Exception e) {
            // The error is stored before cancel(true) so that onCancelled, which then runs instead
            // of onPostExecute, can tell a failure from a plain cancel.
            mLastError = e;
            cancel(true);
            return null;
        }
    }

    private List<String> getDataFromApi(int i) throws IOException {
        List<String> resultList = new ArrayList<>();
        a_2.b.a_3 channelsList = mService.k()
                .a("snippet,contentDetails,statistics");
        channelsList.s("GoogleDevelopers");
        h_2 channelResponse = channelsList.g();
        List<f.b.a.b.a.d.a_2> channels = channelResponse.j();
        if (channels != null) {
            resultList.add(channels.get(0).toString());
            Log.e("zzz", "" + channels.toString());
        }
        return resultList;
    }

    /**
     * Runs the video search request and posts the results as a sticky event.
     *
     * @return List of Strings containing the first result.
     * @throws IOException
     */
    private List<String> getDataFromApi() throws IOException {
        List<String> resultList = new ArrayList<>();

        a_2.c.a_3 videosList = mService.l()
                .a("snippet")
                .s(true)
                .t("video");
        w searchResponse = videosList.g();

        List<x> channels = searchResponse.j();
        // A null or empty list leaves the result empty, which makes onPostExecute post the failure
        // events.
        if (channels != null && !channels.isEmpty()) {
            x ytbChannel = channels.get(0);
            resultList.add(ytbChannel.toString());
            Log.e("zzz", "" + channels.toString());
            // The whole list is posted with code 1, while the returned list holds only the first
            // item's text.
            YtbVideoEvent podcastEvent = new YtbVideoEvent(channels, 1);
            RxBus.getDefault().postSticky(podcastEvent);
        }

        return resultList;
    }


    @Override
    protected void onPostExecute(List<String> output) {
        // Empty output means the search found nothing. Code 2 is always posted here; code 4 only
        // while MainActivity reports YouTube as active.
        if (output == null || output.size() == 0) {
            Toast.makeText(context, "No results returned.", Toast.LENGTH_SHORT).show();
            YtbVideoEvent podcastEvent = new YtbVideoEvent(null, 2);
            RxBus.getDefault().postSticky(podcastEvent);
            if (MainActivity.Companion.isYoutubeActive()) {
                YtbVideoEvent youtubeEvent = new YtbVideoEvent(null, 4);
                RxBus.getDefault().postSticky(youtubeEvent);
            }
        } else {
            output.add(0, "Data retrieved using the YouTube Data API:");
        }
    }

    @Override
    protected void onCancelled() {
        if (mLastError != null) {
            // Play Services problems are shown as a dialog, and no event is posted.
            if (mLastError instanceof GooglePlayServicesAvailabilityIOException) {
                YoutubeSearchFragment.Companion.showGooglePlayServicesAvailabilityErrorDialog(((GooglePlayServicesAvailabilityIOException) mLastError)
                                .getConnectionStatusCode(),
                        context);
            } else if (mLastError instanceof UserRecoverableAuthIOException) {
                // The result comes back to the Activity under the fragment's authorization request
                // code; no event is posted here either.
                context.startActivityForResult(
                        ((UserRecoverableAuthIOException) mLastError).getIntent(),
                        YoutubeSearchFragment.Companion.getRequestAuthorization());
            } else {
                YtbVideoEvent podcastEvent = new YtbVideoEvent(null, 2);
                RxBus.getDefault().postSticky(podcastEvent);
                Log.e("zzz", "" + mLastError.getMessage());
                if (MainActivity.Companion.isYoutubeActive()) {
                    YtbVideoEvent youtubeEvent = new YtbVideoEvent(null, 4);
                    RxBus.getDefault().postSticky(youtubeEvent);
                }
            }
        } else {
            // No stored error means the task was cancelled from outside. Listeners get the same
            // events as for a failure.
            Toast.makeText(context, "Request cancelled.", Toast.LENGTH_SHORT).show();
             YtbVideoEvent podcastEvent = new YtbVideoEvent(null, 2);
            RxBus.getDefault().postSticky(podcastEvent);
            if (MainActivity.Companion.isYoutubeActive()) {
                YtbVideoEvent youtubeEvent = new YtbVideoEvent(null, 4);
                RxBus.getDefault().postSticky(youtubeEvent);
            }
        }
    }
}
