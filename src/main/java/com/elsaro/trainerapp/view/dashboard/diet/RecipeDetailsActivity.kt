/*
 * Shows one recipe: its name, veg mark, preparation time, nutrition values, image or video, PDF
 * link and notes. The recipe arrives either as a serialized DietList extra or, when that extra is
 * absent, from a recipe-details request keyed by the recipeId extra, whose list reply
 * onDietItemsLoaded turns into the shown recipe; both paths end in populateRecipe. populateRecipe
 * picks a player from the video link: playYoutubeVideo for YouTube addresses, or playDirectVideo
 * with ExoPlayer for web links ending in .mp4 or .mov. The activity also listens to several
 * TrainerDietPlanBO requests, and most of those handlers only dismiss the shared progress dialog;
 * onDestroy releases the ExoPlayer built for direct videos.
 */
package com.elsaro.trainerapp.view.dashboard.diet

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.elsaro.trainerapp.R
import com.elsaro.trainerapp.application.AppApplication
import com.elsaro.trainerapp.model.clients.diet.DietList
import com.elsaro.trainerapp.model.diet.DietItemListDO
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO
import com.elsaro.trainerapp.network.response.BaseResponseDO
import com.elsaro.trainerapp.utils.AppLog
import com.elsaro.trainerapp.utils.CalculatorConstants
import com.elsaro.trainerapp.utils.CommonUtils
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity
import com.elsaro.trainerapp.viewmodel.trainer.requests.AddDietItemsCallback
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO

/**
 * Recipe details screen
 */
class RecipeDetailsActivity : AppCompatActivity(), View.OnClickListener,
    TrainerDietPlanBO.DietPlanCallback {

    /**
     * Id taken from the recipeId extra; it stays null when the extra is missing or empty. It keys
     * the details request and is also the value the add-to-plan button sends.
     */
    var recipeId: String? = null
    /**
     * Recipe on screen, set from the recipeData extra or from the first item of a loaded list;
     * populateRecipe and the PDF click dereference it with !!.
     */
    var recipe: DietList? = null

    lateinit var backButton: ImageButton
    lateinit var recipeImage: ImageView
    lateinit var videoContainer: RelativeLayout
    lateinit var exoPlayerView: PlayerView
    lateinit var fullscreenButton: ImageView
    lateinit var loadingIndicator: ProgressBar

    lateinit var youTubePlayerView: YouTubePlayerView

    lateinit var divider: View
    lateinit var vegIndicator: ImageView
    lateinit var recipeName: TextView
    lateinit var menuButton: ImageView
    lateinit var addToPlanButton: ImageView
    lateinit var prepTimeText: TextView

    lateinit var nutritionContainer: LinearLayout
    lateinit var caloriesText: TextView
    lateinit var caloriesCaption: TextView
    lateinit var proteinText: TextView
    lateinit var proteinCaption: TextView
    lateinit var carbsText: TextView
    lateinit var carbsCaption: TextView
    lateinit var fatsText: TextView
    lateinit var fatsCaption: TextView
    lateinit var fibersText: TextView
    lateinit var fibersCaption: TextView

    lateinit var pdfLinkText: TextView
    lateinit var notesTitle: TextView
    lateinit var notesText: TextView

    /**
     * Assigned only in playDirectVideo, so it stays uninitialized for recipes without a direct
     * video; onDestroy therefore reaches the player through exoPlayerView rather than this field.
     */
    lateinit var exoPlayer: SimpleExoPlayer

    /**
     * Records which state the ExoPlayer fullscreen button leaves on its next tap; it starts false
     * because the layout opens in portrait with the inline player.
     */
    var isFullscreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording of this window, and it is set only
        // on live builds.
        if (AppApplication.isLiveBuild) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        setContentView(R.layout.activity_recipe_details)

        // All view lookups and requests sit in one try, so an exception is only logged, leaving
        // the later steps undone and any lateinit view after it unassigned.
        try {
            val mainLayout = findViewById<LinearLayout>(R.id.container)

            backButton = findViewById(R.id.headerBack)
            val scrollView = findViewById<NestedScrollView>(R.id.scrollView)

            recipeImage = findViewById(R.id.ivRecipeImage)
            videoContainer = findViewById(R.id.rlVideo)
            exoPlayerView = findViewById(R.id.exoPlayerView)
            loadingIndicator = findViewById(R.id.progressBar)

            youTubePlayerView = findViewById(R.id.youtubePlayerView)
            // As a lifecycle observer the YouTube view follows the activity's lifecycle events
            // itself, so no manual pause or release calls for it appear here.
            lifecycle.addObserver(youTubePlayerView)

            divider = findViewById(R.id.view)
            vegIndicator = findViewById(R.id.ivVegStatus)
            recipeName = findViewById(R.id.tvRecipeName)
            menuButton = findViewById(R.id.ivMenu)
            addToPlanButton = findViewById(R.id.ivAddToPlan)
            prepTimeText = findViewById(R.id.tvPrepTime)

            nutritionContainer = findViewById(R.id.llNutrition)
            caloriesCaption = findViewById(R.id.tvCaloriesCaption)
            caloriesText = findViewById(R.id.tvCalories)
            proteinText = findViewById(R.id.tvProtein)
            proteinCaption = findViewById(R.id.tvProteinCaption)
            carbsText = findViewById(R.id.tvCarbs)
            carbsCaption = findViewById(R.id.tvCarbsCaption)
            fatsText = findViewById(R.id.tvFats)
            fatsCaption = findViewById(R.id.tvFatsCaption)
            fibersText = findViewById(R.id.tvFibers)
            fibersCaption = findViewById(R.id.tvFibersCaption)

            pdfLinkText = findViewById(R.id.tvViewPdf)
            notesTitle = findViewById(R.id.tvNotes)
            notesText = findViewById(R.id.tvNotesValue)

            backButton.setOnClickListener(this)
            pdfLinkText.setOnClickListener(this)
            menuButton.setOnClickListener(this)
            addToPlanButton.setOnClickListener(this)
            // Every content view starts hidden; populateRecipe shows each part only when its field
            // has a value, so a recipe that never loads leaves a bare screen.
            CommonUtils.hideViews(recipeImage, videoContainer, youTubePlayerView, divider, vegIndicator,
                recipeName, notesTitle, notesText, prepTimeText, pdfLinkText)

            // Fonts are applied before any data exists because bindViews reads no recipe fields.
            bindViews()

            // An empty string is treated the same as a missing extra, so recipeId stays null.
            if (intent.getStringExtra("recipeId") != null && !intent.getStringExtra("recipeId").equals("", ignoreCase = true)) {
                recipeId = intent.getStringExtra("recipeId")
            }

            // A passed-in recipe skips the network call. Otherwise a progress dialog is shown and
            // recipe details are requested as a form-encoded call carrying the auth token and
            // recipeId.
            if (intent.getSerializableExtra("recipeData") != null) {
                recipe = intent.getSerializableExtra("recipeData") as DietList
            } else {
                CommonUtils.showProgress(this)
                val dietPlanBO = TrainerDietPlanBO(this)
                dietPlanBO.listener = this
                TrainerDietPlanBO.dietPlanApi.recipeDetails(CalculatorConstants.authToken, "application/x-www-form-urlencoded", recipeId)
                    .enqueue(AddDietItemsCallback(dietPlanBO))
            }

            // Only the extra path has a recipe at this point; on the network path,
            // onDietItemsLoaded fills the screen later.
            if (recipe != null) {
                populateRecipe()
            }

            // Units and categories load through their own TrainerDietPlanBO instances; their
            // handlers, onMealItemUnitsLoaded and onCategoriesLoaded, only dismiss the progress
            // dialog and ignore the data.
            val unitsBo = TrainerDietPlanBO(this)
            unitsBo.listener = this
            unitsBo.loadMealItemUnits()

            val categoriesBo = TrainerDietPlanBO(this)
            categoriesBo.listener = this
            categoriesBo.loadFoodCategories()

            // The fullscreen icon belongs to the PlayerView's controller layout, so it is looked
            // up on exoPlayerView, not on the activity.
            fullscreenButton = exoPlayerView.findViewById(R.id.exo_fullscreen_icon)
            fullscreenButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Leaving fullscreen restores the system bars, the action bar and portrait
                    // orientation, then shrinks the player back to 200 dp tall.
                    if (isFullscreen) {
                        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this@RecipeDetailsActivity, R.drawable.ic_fullscreen_open))
                        val decorView = window.decorView
                        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                        if (supportActionBar != null) {
                            supportActionBar!!.show()
                        }
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                        val params =
                            exoPlayerView.layoutParams as RelativeLayout.LayoutParams
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Converts dp to pixels: at density 2.0 the player becomes 200 × 2.0 = 400
                        // px high, and toInt drops any fraction.
                        params.height = (200 * applicationContext.resources.displayMetrics.density).toInt()
                        exoPlayerView.layoutParams = params

                        isFullscreen = false
                    } else {
                        // Entering fullscreen uses immersive sticky mode, which hides the status
                        // and navigation bars until the user swipes. It also forces landscape and
                        // lets the player fill its parent.
                        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this@RecipeDetailsActivity, R.drawable.ic_fullscreen_close))
                        val decorView = window.decorView
                        decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                        if (supportActionBar != null) {
                            supportActionBar!!.hide()
                        }
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                        val params =
                            exoPlayerView.layoutParams as RelativeLayout.LayoutParams
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        exoPlayerView.layoutParams = params

                        isFullscreen = true
                    }
                }
            })

            // The YouTube view has its own fullscreen control. These callbacks match the ExoPlayer
            // toggle by changing the window fullscreen flag, the view height and the orientation,
            // then switching the view's own fullscreen state.
            youTubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    this@RecipeDetailsActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    this@RecipeDetailsActivity.youTubePlayerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this@RecipeDetailsActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    this@RecipeDetailsActivity.youTubePlayerView.enterFullScreen()
                }

                override fun onYouTubePlayerExitFullScreen() {
                    this@RecipeDetailsActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    this@RecipeDetailsActivity.youTubePlayerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    this@RecipeDetailsActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    this@RecipeDetailsActivity.youTubePlayerView.exitFullScreen()
                }
            })

        } catch (e: Exception) {
            AppLog.logError(e.localizedMessage)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Plays a file URL with ExoPlayer. It makes the player views visible, builds a player that
     * starts once ready, and feeds it a progressive (non-adaptive) media source built from the
     * link; errors are only logged.
     */
    fun playDirectVideo(link: String) {
        try {
            CommonUtils.showViews(exoPlayerView, videoContainer)

            val trackSelector = DefaultTrackSelector(this)
            val loadControl = DefaultLoadControl()
            // Player builder: track selector and load control are set before the player is built
            // (each setter checks that build has not run yet)
            exoPlayer = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(loadControl).build()
            exoPlayerView.player = exoPlayer
            exoPlayer.setPlayWhenReady(true)

            // The data source factory sends a user agent built from this context and the given
            // name with each request.
            val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "VideoPlayer"))
            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(link))

            exoPlayer.prepare(videoSource)

            // Only onPlayerStateChanged does any work; the other overrides are empty stubs that
            // the listener interface requires.
            exoPlayer.addListener(object : Player.EventListener {
                override fun onPlaybackParametersChanged(params: PlaybackParameters) {}
                override fun onSeekProcessed() {}
                override fun onLoadingChanged(loading: Boolean) {}
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // The spinner shows only while buffering and hides on every other state,
                    // ready and ended included.
                    if (playbackState == Player.STATE_BUFFERING) {
                        loadingIndicator.animate()
                        loadingIndicator.visibility = View.VISIBLE
                    } else {
                        loadingIndicator.clearAnimation()
                        loadingIndicator.visibility = View.GONE
                    }
                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
                override fun onRepeatModeChanged(playbackMode: Int) {}
                override fun onPositionDiscontinuity(timelineChangeReason: Int) {}
                override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
            })
        } catch (e: Exception) {
            AppLog.logError(e.localizedMessage)
        }
    }

    /**
     * Plays a YouTube link in the embedded view. The id comes from CommonUtils.extractYoutubeId,
     * the view is made visible only when that id is non-empty, and the listener loads the id once
     * the player reports ready.
     */
    fun playYoutubeVideo(link: String) {
        try {
            val videoId = CommonUtils.extractYoutubeId(link)

            if (videoId != null && !videoId.equals("", ignoreCase = true)) {
                CommonUtils.showViews(youTubePlayerView)
            }

            youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, value: Float) {}

                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {}

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // 0f is the start position in seconds, so playback begins at the start of the
                    // video.
                    youTubePlayer.loadVideo(videoId, 0f)
                }

                override fun onVideoDuration(youTubePlayer: YouTubePlayer, value: Float) {}
            })
        } catch (e: Exception) {
            AppLog.logError(e.localizedMessage)
        }
    }

    /**
     * Dismisses any progress dialog still open from a pending request, then releases the player
     * that playDirectVideo attached, if there is one.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.dismissProgress(this)
        if (exoPlayerView.player != null) {
            (exoPlayerView.player as SimpleExoPlayer).release()
        }
    }

    /**
     * Handles the views registered in onCreate; menuButton is registered but has no branch here,
     * so its taps do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.headerBack -> finish()

            // Shows progress and passes recipeId to deleteFoodItem through a TrainerDietPlanBO
            // created with this class name. Among this activity's handlers, onRequestFailed and
            // onAssignSucceeded are the ones that close that progress.
            R.id.ivAddToPlan -> {
                CommonUtils.showProgress(this)
                val trainerDietPlanBO = TrainerDietPlanBO(this, javaClass.name)
                trainerDietPlanBO.listener = this
                trainerDietPlanBO.deleteFoodItem(recipeId)
            }

            // pdfLinkText is made visible only by populateRecipe, which runs after recipe is set,
            // so the !! here depends on that order. The PDF opens in ArcWebViewActivity with the
            // url and a contentType of application/pdf.
            R.id.tvViewPdf -> if (recipe!!.pdfLink != null && !recipe!!.pdfLink.equals("", ignoreCase = true)) {
                val intent = Intent(this, ArcWebViewActivity::class.java)
                intent.putExtra("url", recipe!!.pdfLink)
                intent.putExtra("contentType", "application/pdf")
                startActivity(intent)
            }
        }
    }

    /**
     * The units and category data are not used on this screen; both handlers only close the
     * progress dialog.
     */
    override fun onMealItemUnitsLoaded(mealItemUnitListDO: MealItemUnitsDO) {
        CommonUtils.dismissProgress(this)
    }

    override fun onCategoriesLoaded(foodCategories: DietCategoryDO) {
        CommonUtils.dismissProgress(this)
    }

    /**
     * Delete and copy results get no handling on this screen.
     */
    override fun onDeleteSucceeded(response: BaseResponseDO) {}

    override fun onCopySucceeded(response: BaseResponseDO) {}

    /**
     * Fills every section from recipe and sets each view's visibility. It needs recipe to be
     * non-null and the views already bound in onCreate. Any exception is logged and stops the rest
     * of the fill.
     */
    fun populateRecipe() {
        try {
            val currentRecipe = recipe!!

            CommonUtils.showViews(recipeName)
            recipeName.text = currentRecipe.getItemName()

            // An isVeg of "1" (any case) shows the veg icon; every other non-null value shows the
            // non-veg icon, and null hides the mark.
            if (currentRecipe.getIsVeg() != null) {
                CommonUtils.showViews(vegIndicator)
                if (currentRecipe.getIsVeg().equals("1", ignoreCase = true)) {
                    vegIndicator.setImageResource(R.drawable.ic_veg_selected)
                } else {
                    vegIndicator.setImageResource(R.drawable.ic_non_veg_selected)
                }
            } else {
                CommonUtils.hideViews(vegIndicator)
            }

            // A blank or "0" preparation time hides the line, while "15" shows "Preparation time:
            // 15 Mins".
            if (currentRecipe.getPrepTime() != null && !currentRecipe.getPrepTime().equals("", ignoreCase = true) && !currentRecipe.getPrepTime().equals("0", ignoreCase = true)) {
                CommonUtils.showViews(prepTimeText)
                prepTimeText.text = "Preparation time: " + recipe!!.getPrepTime() + " Mins"
            } else {
                CommonUtils.hideViews(prepTimeText)
            }

            CommonUtils.showViews(nutritionContainer)
            // Calories fall back to "0 Kcal" for null, empty, "0" or "0.0", and "250" becomes "250
            // Kcal". The macro rows below fall back only on null or empty, so a value of "0" shows
            // as "0 gm" straight from the data.
            if (currentRecipe.getCalories() != null && !currentRecipe.getCalories().equals("", ignoreCase = true) && !currentRecipe.getCalories().equals(
                    "0",
                    ignoreCase = true
                ) && !currentRecipe.getCalories().equals("0.0", ignoreCase = true)) {
                caloriesText.text = currentRecipe.getCalories() + " Kcal"
            } else {
                caloriesText.text = "0 Kcal"
            }
            if (currentRecipe.getProtiensInGms() != null && !currentRecipe.getProtiensInGms().equals("", ignoreCase = true)) {
                proteinText.text = currentRecipe.getProtiensInGms() + " gm"
            } else {
                proteinText.text = "0 gm"
            }
            if (currentRecipe.getCarbsInGms() != null && !currentRecipe.getCarbsInGms().equals("", ignoreCase = true)) {
                carbsText.text = currentRecipe.getCarbsInGms() + " gm"
            } else {
                carbsText.text = "0 gm"
            }
            if (currentRecipe.getFatsInGms() != null && !currentRecipe.getFatsInGms().equals("", ignoreCase = true)) {
                fatsText.text = currentRecipe.getFatsInGms() + " gm"
            } else {
                fatsText.text = "0 gm"
            }
            if (currentRecipe.getFibersInGms() != null && !currentRecipe.getFibersInGms().equals("", ignoreCase = true)) {
                fibersText.text = currentRecipe.getFibersInGms() + " gm"
            } else {
                fibersText.text = "0 gm"
            }

            // The image is skipped when it is blank or when, after trimming, it equals this fixed
            // base address with no file name after it.
            if (currentRecipe.getImage() != null && !currentRecipe.getImage().equals("", ignoreCase = true) && !currentRecipe.getImage()
                    .trim { it <= ' ' }.equals("https://www.media-host.example/static/", ignoreCase = true)
            ) {
                CommonUtils.showViews(recipeImage)
                CommonUtils.loadImage(this, recipeImage, currentRecipe.getImage())
            } else {
                CommonUtils.hideViews(recipeImage)
            }

            // The order of checks picks the player: YouTube patterns first, then any web URL whose
            // text from the last dot is .mp4 or .mov. Other web links start no player. For
            // example, a link ending in dish.MOV goes to playDirectVideo because the comparison
            // ignores case.
            if (currentRecipe.getVideoLink() != null && !currentRecipe.getVideoLink().equals("", ignoreCase = true)) {
                if (currentRecipe.getVideoLink().trim { it <= ' ' }
                        .equals("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+", ignoreCase = true)) {
                    playYoutubeVideo(currentRecipe.getVideoLink())
                } else if (currentRecipe.getVideoLink().trim { it <= ' ' }
                        .matches("^((?:https?:)?\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$".toRegex())) {
                    // A link matching the pattern above goes to the YouTube view. The pattern
                    // allows an optional scheme, an optional www or m prefix, youtube.com or
                    // youtu.be, an optional watch?v=, embed/ or v/ part, then the id.
                    playYoutubeVideo(currentRecipe.getVideoLink())
                } else if (Patterns.WEB_URL.matcher(currentRecipe.getVideoLink().trim { it <= ' ' }).matches()) {
                    if (currentRecipe.getVideoLink()
                            .substring(currentRecipe.getVideoLink().lastIndexOf("."))
                            .equals(".mp4", ignoreCase = true)
                        || currentRecipe.getVideoLink().substring(currentRecipe.getVideoLink().lastIndexOf("."))
                            .equals(".mov", ignoreCase = true)
                    ) {
                        playDirectVideo(currentRecipe.getVideoLink())
                    }
                }

                // Any non-empty video link hides the still image, even when no player is started
                // for it.
                CommonUtils.hideViews(recipeImage)
            } else {
                // Without a video link, both player areas stay hidden.
                CommonUtils.hideViews(videoContainer, youTubePlayerView)
            }

            if (currentRecipe.getPdfLink() != null && !currentRecipe.getPdfLink().equals("", ignoreCase = true)) {
                CommonUtils.showViews(pdfLinkText)
                pdfLinkText.text = "View recipe pdf"
            } else {
                CommonUtils.hideViews(pdfLinkText)
            }

            // The notes title and body are shown or hidden together, so a heading never appears
            // without text.
            if (currentRecipe.getNotes() != null && !currentRecipe.getNotes().equals("", ignoreCase = true)) {
                CommonUtils.showViews(notesTitle, notesText)
                notesText.text = currentRecipe.getNotes()
            } else {
                CommonUtils.hideViews(notesTitle, notesText)
            }
        } catch (e: Exception) {
            AppLog.logError(e.localizedMessage)
        }
    }

    /**
     * Applies typefaces only and reads no recipe data, which is why onCreate can call it before
     * the recipe exists.
     */
    fun bindViews() {
        CommonUtils.applyFontLight(this, caloriesCaption)

        CommonUtils.applyFontBold(
            this, recipeName,
            notesTitle, caloriesText, proteinText,
            carbsText, fatsText, fibersText
        )

        CommonUtils.applyFontRegular(this, prepTimeText, notesText, pdfLinkText)

        CommonUtils.applyFontMedium(this, proteinCaption, carbsCaption, fatsCaption, fibersCaption)
    }

    /**
     * Takes the first item of the returned list as the recipe and fills the screen. A null or
     * empty list leaves the hidden initial layout, and exceptions here are swallowed without
     * logging.
     */
    override fun onDietItemsLoaded(response: DietItemListDO) {
        CommonUtils.dismissProgress(this)
        try {
            if (response.getDietList() != null && response.getDietList().size != 0) {
                recipe = response.getDietList().get(0)
                populateRecipe()
            }
        } catch (e: Exception) {
        }
    }

    override fun onDietPlanDaysLoaded(response: DietPlanDaysDO) {}

    override fun onRequestSucceeded(response: BaseResponseDO) {}

    override fun onMealItemCreated(response: CreateMealItemDO) {}

    /**
     * On a successful assign, the progress dialog is dismissed and the screen closes.
     */
    override fun onAssignSucceeded(response: BaseResponseDO) {
        CommonUtils.dismissProgress(this)
        try {
            this@RecipeDetailsActivity.finish()
        } catch (e: Exception) {
            AppLog.logError(e.localizedMessage)
        }
    }

    /**
     * The failure message is not shown to the user; only the progress dialog closes.
     */
    override fun onRequestFailed(message: String) {
        CommonUtils.dismissProgress(this)
    }
}
