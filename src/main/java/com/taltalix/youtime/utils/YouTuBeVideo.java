/*
 * Builds a YouTube Data API client from an account credential and runs one search of the signed-in
 * user's own videos on a background thread. doInBackground runs the search. If it throws, the
 * exception is kept in mLastError and the task cancels itself, so onCancelled rather than
 * onPostExecute handles the outcome. A successful search posts its items as a sticky event with
 * code 1. An empty result or an ordinary failure posts code 2, plus code 4 while the YouTube
 * screen is active. Play-services and recoverable auth errors post no event and hand control to a
 * dialog or an activity result instead.
 */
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
import com.youtime.youtime.R;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.YouTubeRequestInitializer;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs the YouTube search off the main thread. Results reach listeners as sticky RxBus events, not
 * through the returned list. The context must be an Activity because an auth error starts an
 * activity for result. The YouTube Data API's root URL is the setting `youtube.root.url` (a system
 * property, for runs on this machine) or else the string resource youtube_root_url.
 */
public class YouTuBeVideo extends AsyncTask<Void, Void, List<String>> {
    /**
     * A service object to interact with the YouTube Data API.
     */
    private YouTube mService = null;
    /**
     * Last error (exception) encountered by this AsyncTask.
     */
    private Exception mLastError = null;

    /**
     * Used for toasts, the error dialog and startActivityForResult, and read in the constructor
     * for the root URL resource, so it must be set before the task runs.
     */
    Activity context;


    /**
     * The request initializer attaches the API key to every request, and a youtube.root.url system
     * property overrides the string resource.
     */
    public YouTuBeVideo(GoogleAccountCredential credential, Activity context) {
        this.context = context;
        HttpTransport transport = AndroidHttp.newCompatibleTransport();
        JsonFactory jsonFactory = GsonFactory.getDefaultInstance();
        mService = new YouTube.Builder(transport, jsonFactory, credential)
                .setYouTubeRequestInitializer(new YouTubeRequestInitializer(YoutubeSearchFragment.Companion.getApiKey()))
                .setApplicationName("YouTime")
                .setRootUrl(System.getProperty("youtube.root.url", context.getString(R.string.youtube_root_url)))
                .build();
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
        // cancel(true) guarantees that onCancelled runs instead of onPostExecute, so the null
        // returned here never reaches onPostExecute.
        try {
            return getDataFromApi();
        } catch (Exception e) {
            mLastError = e;
            cancel(true);
            return null;
        }
    }

    /**
     * Looks up a channel by username and returns the first item as text; unlike the search method
     * it posts no event.
     */
    private List<String> getDataFromApi(int i) throws IOException {
        List<String> resultList = new ArrayList<>();
        YouTube.Channels.List channelsList = mService.channels()
                .list(Collections.singletonList("snippet,contentDetails,statistics"));
        channelsList.setForUsername("GoogleDevelopers");
        ChannelListResponse channelResponse = channelsList.execute();
        List<Channel> channels = channelResponse.getItems();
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

        // setForMine(true) limits the search to the authenticated account's videos, so the
        // credential must already have a selected account.
        YouTube.Search.List videosList = mService.search()
                .list(Collections.singletonList("snippet"))
                .setForMine(true)
                .setType(Collections.singletonList("video"));
        SearchListResponse searchResponse = videosList.execute();

        List<SearchResult> channels = searchResponse.getItems();
        // Only a non-empty list posts the success event. The returned list then holds one string
        // for the first result, while the event carries every item.
        if (channels != null && !channels.isEmpty()) {
            SearchResult ytbChannel = channels.get(0);
            resultList.add(ytbChannel.toString());
            Log.e("zzz", "" + channels.toString());
            // Code 1 marks success; the failure paths below post code 2 and, conditionally, code 4
            // with no items.
            YtbVideoEvent podcastEvent = new YtbVideoEvent(channels, 1);
            RxBus.getDefault().postSticky(podcastEvent);
        }

        return resultList;
    }


    @Override
    protected void onPostExecute(List<String> output) {
        // Reached only when doInBackground did not throw, so here an empty list means the search
        // found nothing.
        if (output == null || output.size() == 0) {
            Toast.makeText(context, "No results returned.", Toast.LENGTH_SHORT).show();
            YtbVideoEvent podcastEvent = new YtbVideoEvent(null, 2);
            RxBus.getDefault().postSticky(podcastEvent);
            // Code 4 is posted only while MainActivity reports the YouTube screen active, in
            // addition to code 2.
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
        // A null error means the task was cancelled from outside rather than by doInBackground.
        if (mLastError != null) {
            if (mLastError instanceof GooglePlayServicesAvailabilityIOException) {
                // Play services is unavailable or out of date: the status code picks the dialog,
                // and no event is posted.
                YoutubeSearchFragment.Companion.showErrorDialog(((GooglePlayServicesAvailabilityIOException) mLastError)
                                .getConnectionStatusCode(),
                        context);
            } else if (mLastError instanceof UserRecoverableAuthIOException) {
                // The user must grant access. The result returns to the activity's
                // onActivityResult under the fragment's authorization request code, and no event
                // is posted meanwhile.
                context.startActivityForResult(
                        ((UserRecoverableAuthIOException) mLastError).getIntent(),
                        YoutubeSearchFragment.Companion.getRequestAuthorization());
            } else {
                // Any other error gets the same events as an empty result, but no toast; the
                // message goes only to the log.
                YtbVideoEvent podcastEvent = new YtbVideoEvent(null, 2);
                RxBus.getDefault().postSticky(podcastEvent);
                Log.e("zzz", "" + mLastError.getMessage());
                if (MainActivity.Companion.isYoutubeActive()) {
                    YtbVideoEvent youtubeEvent = new YtbVideoEvent(null, 4);
                    RxBus.getDefault().postSticky(youtubeEvent);
                }
            }
        } else {
            // External cancellation shows a toast and posts the same failure events as an empty
            // result.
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
