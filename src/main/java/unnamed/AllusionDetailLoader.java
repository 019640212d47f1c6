/*
 * Requests the detail of one idiom and hands it to a fragment. The constructor gets the
 * activity-scoped Owner. Each load builds a fresh LiveData, observes it with the fragment as the
 * lifecycle owner, and gives it to NetworkRequest as the reply target.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrilix.cdxhb.ui.fragment.AllusionDetailFragment;
import com.garrilix.common.bean.cdxhb.AllusionDetailResult;
import com.garrilix.common.network.NetworkRequest;
import com.garrilix.common.network.NetworkResult;
import com.garrilix.common.network.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one idiom for AllusionDetailFragment from the backend (tool/idiomDetail with type and id;
 * type "1" id "0" picks another idiom) and hands the reply to the fragment while it lives.
 */
public class AllusionDetailLoader {

    private final AllusionDetailFragment fragment;
    /** The requests' owner; it lives as long as the activity's view models. */
    private final ViewModel owner;

    public AllusionDetailLoader(FragmentActivity activity, AllusionDetailFragment fragment) {
        this.fragment = fragment;
        // ViewModelProvider returns the same Owner to every loader of this activity.
        this.owner = new androidx.lifecycle.ViewModelProvider(activity).get(Owner.class);
    }

    public void load(String type, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        MutableLiveData<NetworkResult<AllusionDetailResult>> reply = new MutableLiveData<>();
        // Observed with the fragment, so a reply is delivered only while the fragment is started
        // and is dropped when the fragment is destroyed. Any status other than the three tested is
        // ignored, and a failure always reports code -1.
        reply.observe(fragment, result -> {
            if (result.getStatus() == Status.SUCCESS || result.getStatus() == Status.EMPTY) {
                fragment.onDetailLoaded(result.getData());
            } else if (result.getStatus() == Status.ERROR) {
                fragment.onLoadFailed(-1, result.getMessage());
            }
        });
        NetworkRequest.of(owner).request("tool/idiomDetail", params, AllusionDetailResult.class, reply);
    }

    /** Owner tag of the loader's requests. */
    public static class Owner extends ViewModel {
    }
}
