/*
 * Runs the game's menu screens as one scene, and GameControl.menu_status picks the active screen:
 * the title menu, an audio settings page, a ring of four map cells turned by dragging, a grid of
 * level buttons, and a purchase layer. keyAction sends each touch to the current screen's handler,
 * logicRun advances the ring's snap animation and the blinking tip, and paint draws the matching
 * screen, then the tip, then the shared transition overlay. The ring keeps its angle in rotateNum
 * as an index into the position table. The cell that ends at the front entry sets selectIndex,
 * which then picks the leadSave row for the level buttons and the values written to GameData.
 * loadingData must run before any touch or paint, because it loads the images and builds every
 * control, and setMenuStatus switches screens here and plays the transition each time.
 */
package com.zalvetro.scenes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.gameFrame.controller.IScene;
import com.gameFrame.controller.JPoint;
import com.gameFrame.controller.TouchEvent;
import com.gameFrame.controls.ImagesButton;
import com.gameFrame.controls.JJButton;
import com.gameFrame.pic.Pic;
import com.zalvetro.control.GameControl;
import com.zalvetro.db.DB;
import com.zalvetro.object.controller.LayerSelect;
import com.zalvetro.object.controller.MusicButton;
import com.zalvetro.object.controller.SoundButton;
import com.zalvetro.object.data.GameData;
import com.zalvetro.object.parts.SelectCell;
import com.zalvetro.object.parts.SortComparator;
import com.zalvetro.object.ui.BuyGameLayer;
import com.zalvetro.object.ui.MenuSetButton;
import com.zalvetro.sound.MUAU;
import com.zalvetro.sound.MuAuPlayer;
import com.zalvetro.tool.ShareCtrl;
import com.zalvetro.zwdzxgs.GameMainActivity;

import java.util.ArrayList;
import java.util.Collections;

public class GameMenuScene extends IScene {

	private ImagesButton shopButton;
	private JJButton backButton, startButton, lBackButton;
	/**
	 * One button per level, built in loadingImage as a 2×4 grid; the loops that fill it and
	 * initData index eight slots, so they need DB.LEVELS to be at least 8.
	 */
	private LayerSelect[] layerSelectButtons;
	private MenuSetButton menuButton;
	private MusicButton musicButton;
	private SoundButton effButton;

	/**
	 * Created only when DB.db.getGmode() is 0, which is also the only case in which layerKeyAction
	 * switches to MENU_BUY, so it exists whenever MENU_BUY is painted or touched.
	 */
	private BuyGameLayer buyGame;

	/**
	 * tipIndex walks back and forth over GameData.alpha, and isTipShow holds its direction; isTip
	 * keeps the tip on screen until tipTime reaches 2.1.
	 */
	private int tipIndex;
	private boolean isTip;
	private boolean isTipShow;
	private float tipTime;

	private float tipStepTime;

	/**
	 * Chooses the title menu's action; it wraps over imgIndex.length, so with two entries it only
	 * takes 0 and 1.
	 */
	private int menuIndex = 0;

	/**
	 * Fade level of the light images while lightState is 2; it starts at 150 and climbs by 50 per
	 * painted frame.
	 */
	private int alpha;

	/**
	 * Count of leadSave rows whose first entry is above -1, minus one; cells with an index up to
	 * this value are unlocked.
	 */
	private int maxIndex;

	/**
	 * Path of the ring, one entry per degree: entry k sits at angle k around the centre (400,
	 * 200), so entry 0 is the front point (400, 315.7), 90 is (580, 200), 180 is the back point
	 * (400, 84.3) and 270 is (220, 200). The third value goes to SelectCell.setPosition; it is 1
	 * at the front and falls to 0.46 at the back. Every index into the table is wrapped into
	 * 0..position.length-1 first.
	 */
	private float[][] position = { { 400, 315.702f, 1 }, { 403.141f, 315.684f, 1 }, { 406.282f, 315.631f, 1 },
			{ 409.420f, 315.543f, 1 }, { 412.556f, 315.42f, 1 }, { 415.688f, 315.261f, 1 }, { 418.815f, 315.068f, 1 },
			{ 421.936f, 314.839f, 1 }, { 425.051f, 314.576f, 1 }, { 428.158f, 314.277f, 1 }, { 431.257f, 313.944f, 1 },
			{ 434.346f, 313.576f, 1 }, { 437.424f, 313.173f, 0.99f }, { 440.491f, 312.736f, 0.99f },
			{ 443.546f, 312.265f, 0.99f }, { 446.587f, 311.759f, 0.99f }, { 449.615f, 311.220f, 0.99f },
			{ 452.627f, 310.646f, 0.99f }, { 455.623f, 310.039f, 0.99f }, { 458.602f, 309.398f, 0.99f },
			{ 461.564f, 308.724f, 0.98f }, { 464.506f, 308.017f, 0.98f }, { 467.429f, 307.277f, 0.98f },
			{ 470.332f, 306.504f, 0.98f }, { 473.213f, 305.699f, 0.98f }, { 476.071f, 304.861f, 0.97f },
			{ 478.907f, 303.992f, 0.97f }, { 481.718f, 303.091f, 0.97f }, { 484.505f, 302.159f, 0.97f },
			{ 487.266f, 301.195f, 0.97f }, { 490.000f, 300.201f, 0.96f }, { 492.707f, 299.176f, 0.96f },
			{ 495.385f, 298.121f, 0.96f }, { 498.035f, 297.036f, 0.96f }, { 500.655f, 295.921f, 0.95f },
			{ 503.244f, 294.777f, 0.95f }, { 505.801f, 293.605f, 0.95f }, { 508.327f, 292.404f, 0.95f },
			{ 510.819f, 291.174f, 0.94f }, { 513.278f, 289.917f, 0.94f }, { 515.702f, 288.633f, 0.94f },
			{ 518.091f, 287.321f, 0.93f }, { 520.444f, 285.983f, 0.93f }, { 522.760f, 284.619f, 0.93f },
			{ 525.039f, 283.229f, 0.92f }, { 527.279f, 281.814f, 0.92f }, { 529.481f, 280.373f, 0.92f },
			{ 531.644f, 278.908f, 0.91f }, { 533.766f, 277.420f, 0.91f }, { 535.848f, 275.907f, 0.91f },
			{ 537.888f, 274.372f, 0.90f }, { 539.886f, 272.813f, 0.90f }, { 541.842f, 271.233f, 0.90f },
			{ 543.754f, 269.631f, 0.89f }, { 545.623f, 268.008f, 0.89f }, { 547.447f, 266.364f, 0.89f },
			{ 549.227f, 264.700f, 0.88f }, { 550.961f, 263.016f, 0.88f }, { 552.649f, 261.313f, 0.87f },
			{ 554.290f, 259.591f, 0.87f }, { 555.885f, 257.851f, 0.87f }, { 557.432f, 256.093f, 0.86f },
			{ 558.931f, 254.319f, 0.86f }, { 560.381f, 252.528f, 0.85f }, { 561.783f, 250.720f, 0.85f },
			{ 563.135f, 248.898f, 0.84f }, { 564.438f, 247.060f, 0.84f }, { 565.691f, 245.208f, 0.84f },
			{ 566.893f, 243.343f, 0.83f }, { 568.044f, 241.464f, 0.83f }, { 569.145f, 239.572f, 0.82f },
			{ 570.193f, 237.669f, 0.82f }, { 571.190f, 235.754f, 0.81f }, { 572.135f, 233.828f, 0.81f },
			{ 573.027f, 231.892f, 0.80f }, { 573.867f, 229.946f, 0.80f }, { 574.653f, 227.991f, 0.80f },
			{ 575.387f, 226.027f, 0.79f }, { 576.067f, 224.056f, 0.79f }, { 576.693f, 222.077f, 0.78f },
			{ 577.265f, 220.091f, 0.78f }, { 577.784f, 218.100f, 0.77f }, { 578.248f, 216.103f, 0.77f },
			{ 578.658f, 214.100f, 0.76f }, { 579.014f, 212.094f, 0.76f }, { 579.315f, 210.084f, 0.75f },
			{ 579.562f, 208.071f, 0.75f }, { 579.753f, 206.055f, 0.74f }, { 579.890f, 204.038f, 0.74f },
			{ 579.973f, 202.019f, 0.74f }, { 580.000f, 200.000f, 0.73f }, { 579.973f, 197.981f, 0.73f },
			{ 579.890f, 195.962f, 0.72f }, { 579.753f, 193.945f, 0.72f }, { 579.562f, 191.929f, 0.71f },
			{ 579.315f, 189.916f, 0.71f }, { 579.014f, 187.906f, 0.70f }, { 578.658f, 185.900f, 0.70f },
			{ 578.248f, 183.897f, 0.69f }, { 577.784f, 181.900f, 0.69f }, { 577.265f, 179.909f, 0.68f },
			{ 576.693f, 177.923f, 0.68f }, { 576.067f, 175.944f, 0.67f }, { 575.387f, 173.973f, 0.67f },
			{ 574.653f, 172.009f, 0.67f }, { 573.867f, 170.054f, 0.66f }, { 573.027f, 168.108f, 0.66f },
			{ 572.135f, 166.172f, 0.65f }, { 571.190f, 164.246f, 0.65f }, { 570.193f, 162.331f, 0.64f },
			{ 569.145f, 160.428f, 0.64f }, { 568.044f, 158.536f, 0.63f }, { 566.893f, 156.657f, 0.63f },
			{ 565.691f, 154.792f, 0.63f }, { 564.438f, 152.940f, 0.62f }, { 563.135f, 151.102f, 0.62f },
			{ 561.783f, 149.280f, 0.61f }, { 560.381f, 147.472f, 0.61f }, { 558.931f, 145.681f, 0.60f },
			{ 557.432f, 143.907f, 0.60f }, { 555.885f, 142.149f, 0.60f }, { 554.290f, 140.409f, 0.59f },
			{ 552.649f, 138.687f, 0.59f }, { 550.961f, 136.984f, 0.58f }, { 549.227f, 135.300f, 0.58f },
			{ 547.447f, 133.636f, 0.58f }, { 545.623f, 131.992f, 0.57f }, { 543.754f, 130.369f, 0.57f },
			{ 541.842f, 128.767f, 0.56f }, { 539.886f, 127.187f, 0.56f }, { 537.888f, 125.628f, 0.56f },
			{ 535.848f, 124.093f, 0.55f }, { 533.766f, 122.580f, 0.55f }, { 531.644f, 121.092f, 0.55f },
			{ 529.481f, 119.627f, 0.54f }, { 527.279f, 118.186f, 0.54f }, { 525.039f, 116.771f, 0.54f },
			{ 522.760f, 115.381f, 0.53f }, { 520.444f, 114.017f, 0.53f }, { 518.091f, 112.679f, 0.53f },
			{ 515.702f, 111.367f, 0.52f }, { 513.278f, 110.083f, 0.52f }, { 510.819f, 108.826f, 0.52f },
			{ 508.327f, 107.596f, 0.52f }, { 505.801f, 106.395f, 0.51f }, { 503.244f, 105.223f, 0.51f },
			{ 500.655f, 104.079f, 0.51f }, { 498.035f, 102.964f, 0.50f }, { 495.385f, 101.879f, 0.50f },
			{ 492.707f, 100.824f, 0.50f }, { 490.000f, 99.799f, 0.50f }, { 487.266f, 98.805f, 0.49f },
			{ 484.505f, 97.841f, 0.49f }, { 481.718f, 96.909f, 0.49f }, { 478.907f, 96.008f, 0.49f },
			{ 476.071f, 95.139f, 0.49f }, { 473.213f, 94.301f, 0.48f }, { 470.332f, 93.496f, 0.48f },
			{ 467.429f, 92.723f, 0.48f }, { 464.506f, 91.983f, 0.48f }, { 461.564f, 91.276f, 0.48f },
			{ 458.602f, 90.602f, 0.48f }, { 455.623f, 89.961f, 0.47f }, { 452.627f, 89.354f, 0.47f },
			{ 449.615f, 88.780f, 0.47f }, { 446.587f, 88.241f, 0.47f }, { 443.546f, 87.735f, 0.47f },
			{ 440.491f, 87.264f, 0.47f }, { 437.424f, 86.827f, 0.47f }, { 434.346f, 86.424f, 0.47f },
			{ 431.257f, 86.056f, 0.47f }, { 428.158f, 85.723f, 0.46f }, { 425.051f, 85.424f, 0.46f },
			{ 421.936f, 85.161f, 0.46f }, { 418.815f, 84.932f, 0.46f }, { 415.688f, 84.739f, 0.46f },
			{ 412.556f, 84.580f, 0.46f }, { 409.420f, 84.457f, 0.46f }, { 406.282f, 84.369f, 0.46f },
			{ 403.141f, 84.316f, 0.46f }, { 400.000f, 84.298f, 0.46f }, { 396.859f, 84.316f, 0.46f },
			{ 393.718f, 84.369f, 0.46f }, { 390.580f, 84.457f, 0.46f }, { 387.444f, 84.580f, 0.46f },
			{ 384.312f, 84.739f, 0.46f }, { 381.185f, 84.932f, 0.46f }, { 378.064f, 85.161f, 0.46f },
			{ 374.949f, 85.424f, 0.46f }, { 371.842f, 85.723f, 0.46f }, { 368.743f, 86.056f, 0.47f },
			{ 365.654f, 86.424f, 0.47f }, { 362.576f, 86.827f, 0.47f }, { 359.509f, 87.264f, 0.47f },
			{ 356.454f, 87.735f, 0.47f }, { 353.413f, 88.241f, 0.47f }, { 350.385f, 88.780f, 0.47f },
			{ 347.373f, 89.354f, 0.47f }, { 344.377f, 89.961f, 0.47f }, { 341.398f, 90.602f, 0.48f },
			{ 338.436f, 91.276f, 0.48f }, { 335.494f, 91.983f, 0.48f }, { 332.571f, 92.723f, 0.48f },
			{ 329.668f, 93.496f, 0.48f }, { 326.787f, 94.301f, 0.48f }, { 323.929f, 95.139f, 0.49f },
			{ 321.093f, 96.008f, 0.49f }, { 318.282f, 96.909f, 0.49f }, { 315.495f, 97.841f, 0.49f },
			{ 312.734f, 98.805f, 0.49f }, { 310.000f, 99.799f, 0.50f }, { 307.293f, 100.824f, 0.50f },
			{ 304.615f, 101.879f, 0.50f }, { 301.965f, 102.964f, 0.50f }, { 299.345f, 104.079f, 0.51f },
			{ 296.756f, 105.223f, 0.51f }, { 294.199f, 106.395f, 0.51f }, { 291.673f, 107.596f, 0.52f },
			{ 289.181f, 108.826f, 0.52f }, { 286.722f, 110.083f, 0.52f }, { 284.298f, 111.367f, 0.52f },
			{ 281.909f, 112.679f, 0.53f }, { 279.556f, 114.017f, 0.53f }, { 277.240f, 115.381f, 0.53f },
			{ 274.961f, 116.771f, 0.54f }, { 272.721f, 118.186f, 0.54f }, { 270.519f, 119.627f, 0.54f },
			{ 268.356f, 121.092f, 0.55f }, { 266.234f, 122.580f, 0.55f }, { 264.152f, 124.093f, 0.55f },
			{ 262.112f, 125.628f, 0.56f }, { 260.114f, 127.187f, 0.56f }, { 258.158f, 128.767f, 0.56f },
			{ 256.246f, 130.369f, 0.57f }, { 254.377f, 131.992f, 0.57f }, { 252.553f, 133.636f, 0.58f },
			{ 250.773f, 135.300f, 0.58f }, { 249.039f, 136.984f, 0.58f }, { 247.351f, 138.687f, 0.59f },
			{ 245.710f, 140.409f, 0.59f }, { 244.115f, 142.149f, 0.60f }, { 242.568f, 143.907f, 0.60f },
			{ 241.069f, 145.681f, 0.60f }, { 239.619f, 147.472f, 0.61f }, { 238.217f, 149.280f, 0.61f },
			{ 236.865f, 151.102f, 0.62f }, { 235.562f, 152.940f, 0.62f }, { 234.309f, 154.792f, 0.63f },
			{ 233.107f, 156.657f, 0.63f }, { 231.956f, 158.536f, 0.63f }, { 230.855f, 160.428f, 0.64f },
			{ 229.807f, 162.331f, 0.64f }, { 228.810f, 164.246f, 0.65f }, { 227.865f, 166.172f, 0.65f },
			{ 226.973f, 168.108f, 0.66f }, { 226.133f, 170.054f, 0.66f }, { 225.347f, 172.009f, 0.67f },
			{ 224.613f, 173.973f, 0.67f }, { 223.933f, 175.944f, 0.67f }, { 223.307f, 177.923f, 0.68f },
			{ 222.735f, 179.909f, 0.68f }, { 222.216f, 181.900f, 0.69f }, { 221.752f, 183.897f, 0.69f },
			{ 221.342f, 185.900f, 0.70f }, { 220.986f, 187.906f, 0.70f }, { 220.685f, 189.916f, 0.71f },
			{ 220.438f, 191.929f, 0.71f }, { 220.247f, 193.945f, 0.72f }, { 220.110f, 195.962f, 0.72f },
			{ 220.027f, 197.981f, 0.73f }, { 220.000f, 200.000f, 0.73f }, { 220.027f, 202.019f, 0.74f },
			{ 220.110f, 204.038f, 0.74f }, { 220.247f, 206.055f, 0.74f }, { 220.438f, 208.071f, 0.75f },
			{ 220.685f, 210.084f, 0.75f }, { 220.986f, 212.094f, 0.76f }, { 221.342f, 214.100f, 0.76f },
			{ 221.752f, 216.103f, 0.77f }, { 222.216f, 218.100f, 0.77f }, { 222.735f, 220.091f, 0.78f },
			{ 223.307f, 222.077f, 0.78f }, { 223.933f, 224.056f, 0.79f }, { 224.613f, 226.027f, 0.79f },
			{ 225.347f, 227.991f, 0.80f }, { 226.133f, 229.946f, 0.80f }, { 226.973f, 231.892f, 0.80f },
			{ 227.865f, 233.828f, 0.81f }, { 228.810f, 235.754f, 0.81f }, { 229.807f, 237.669f, 0.82f },
			{ 230.855f, 239.572f, 0.82f }, { 231.956f, 241.464f, 0.83f }, { 233.107f, 243.343f, 0.83f },
			{ 234.309f, 245.208f, 0.84f }, { 235.562f, 247.060f, 0.84f }, { 236.865f, 248.898f, 0.84f },
			{ 238.217f, 250.720f, 0.85f }, { 239.619f, 252.528f, 0.85f }, { 241.069f, 254.319f, 0.86f },
			{ 242.568f, 256.093f, 0.86f }, { 244.115f, 257.851f, 0.87f }, { 245.710f, 259.591f, 0.87f },
			{ 247.351f, 261.313f, 0.87f }, { 249.039f, 263.016f, 0.88f }, { 250.773f, 264.700f, 0.88f },
			{ 252.553f, 266.364f, 0.89f }, { 254.377f, 268.008f, 0.89f }, { 256.246f, 269.631f, 0.89f },
			{ 258.158f, 271.233f, 0.90f }, { 260.114f, 272.813f, 0.90f }, { 262.112f, 274.372f, 0.90f },
			{ 264.152f, 275.907f, 0.91f }, { 266.234f, 277.420f, 0.91f }, { 268.356f, 278.908f, 0.91f },
			{ 270.519f, 280.373f, 0.92f }, { 272.721f, 281.814f, 0.92f }, { 274.961f, 283.229f, 0.92f },
			{ 277.240f, 284.619f, 0.93f }, { 279.556f, 285.983f, 0.93f }, { 281.909f, 287.321f, 0.93f },
			{ 284.298f, 288.633f, 0.94f }, { 286.722f, 289.917f, 0.94f }, { 289.181f, 291.174f, 0.94f },
			{ 291.673f, 292.404f, 0.95f }, { 294.199f, 293.605f, 0.95f }, { 296.756f, 294.777f, 0.95f },
			{ 299.345f, 295.921f, 0.95f }, { 301.965f, 297.036f, 0.96f }, { 304.615f, 298.121f, 0.96f },
			{ 307.293f, 299.176f, 0.96f }, { 310.000f, 300.201f, 0.96f }, { 312.734f, 301.195f, 0.97f },
			{ 315.495f, 302.159f, 0.97f }, { 318.282f, 303.091f, 0.97f }, { 321.093f, 303.992f, 0.97f },
			{ 323.929f, 304.861f, 0.97f }, { 326.787f, 305.699f, 0.98f }, { 329.668f, 306.504f, 0.98f },
			{ 332.571f, 307.277f, 0.98f }, { 335.494f, 308.017f, 0.98f }, { 338.436f, 308.724f, 0.98f },
			{ 341.398f, 309.398f, 0.99f }, { 344.377f, 310.039f, 0.99f }, { 347.373f, 310.646f, 0.99f },
			{ 350.385f, 311.220f, 0.99f }, { 353.413f, 311.759f, 0.99f }, { 356.454f, 312.265f, 0.99f },
			{ 359.509f, 312.736f, 0.99f }, { 362.576f, 313.173f, 0.99f }, { 365.654f, 313.576f, 1 },
			{ 368.743f, 313.944f, 1 }, { 371.842f, 314.277f, 1 }, { 374.949f, 314.576f, 1 }, { 378.064f, 314.839f, 1 },
			{ 381.185f, 315.068f, 1 }, { 384.312f, 315.261f, 1 }, { 387.444f, 315.420f, 1 }, { 390.580f, 315.543f, 1 },
			{ 393.718f, 315.631f, 1 }, { 396.859f, 315.684f, 1 }, };

	/**
	 * Image ids by cell index: selectImage for an unlocked cell, selectedImage for a locked one.
	 */
	private int[] selectImage = { 4, 5, 6, 7 };
	private int[] selectedImage = { 8, 9, 10, 11 };

	/**
	 * The four ring cells. They are re-sorted by sortComparator after every reposition, and
	 * paintMapSelect draws them in list order, so the sort decides which cell overlaps which.
	 */
	private ArrayList<SelectCell> cellList;

	private SortComparator sortComparator;

	/**
	 * Touch index of the finger dragging the ring, or -1 when no drag is tracked; while it is set,
	 * events from other fingers do not turn the ring.
	 */
	private int teIndex = -1;
	private JPoint startPoint;
	/**
	 * Current ring angle as an index into position. A drag keeps it below position.length, but a
	 * snap may land on 360, which the per-cell wrap still handles.
	 */
	private int rotateNum;
	/**
	 * Index of the cell at the front entry; it is also the leadSave row used for the level buttons
	 * and the value stored as GameData.mapTypeIndex.
	 */
	private int selectIndex;
	/**
	 * 0 draws the light images fully, 1 hides them during a drag, and 2 fades them in after
	 * release.
	 */
	private int lightState;
	/**
	 * Angle that mapLogic eases rotateNum toward; during a drag it is set equal to rotateNum, so
	 * no easing runs.
	 */
	private int toRotateNum;
	/**
	 * Set once a drag passes 10 pixels and cleared only on the next DOWN, so at the release event
	 * it still tells a drag from a tap.
	 */
	private boolean isMove;

	private int xOffIndex;
	private int yOffIndex;
	private float xTime;
	private float yTime;
	private long delay;
	/**
	 * Only its length is read here, to wrap menuIndex.
	 */
	private int[] imgIndex = { 203, 205 };

	private int eyeIndex0;
	private boolean isEye0;
	private float eyeTime0;

	private int eyeTimeNum0;

	private int[][] cloud;

	private float[] cloudScale;

	public GameMenuScene() {
		cellList = new ArrayList<SelectCell>(4);
		// cloudScale gets one slot per row.
		cloud = new int[10][5];
		cloudScale = new float[cloud.length];
		// Must exist before loadingImage, which clears and refills it.
		imageAsPNG = new ArrayList<Integer>();
	}

	@Override
	public void keyAction(TouchEvent te) {
		// Each screen handles touches in its own way; a result of 3 from a control's keyAction is
		// the only result acted on anywhere in this class.
		switch (GameControl.menu_status) {
		case MENU_NONE:
			switch (te.getEventType()) {
			// The arrow areas react to the first contact alone, not to a release.
			case TouchEvent.DOWN:
				// Left arrow area is x 177..266, y 360..461; the right arrow below uses x 509..615
				// at the same height.
				if (te.point.x < 266 && te.point.x > 177 && te.point.y < 461 && te.point.y > 360) {
					// 左按钮
					MuAuPlayer.muaup.aupStart(MUAU.a0);
					menuIndex -= 1;
					// Wraps to the last entry: with two entries, 0 minus 1 becomes 1.
					if (menuIndex < 0)
						menuIndex += imgIndex.length;
					// This break leaves only the event-type switch, so startButton and menuButton
					// still see the same touch.
					break;
				}
				if (te.point.x < 615 && te.point.x > 509 && te.point.y < 461 && te.point.y > 360) {
					// 右按钮
					MuAuPlayer.muaup.aupStart(MUAU.a0);
					menuIndex += 1;
					if (menuIndex >= imgIndex.length)
						menuIndex -= imgIndex.length;
					break;
				}
				break;

			default:
				break;
			}

			// menuIndex 0 opens the map ring and 1 closes the activity.
			switch (startButton.keyAction(te)) {
			case 3:
				MuAuPlayer.muaup.aupStart(MUAU.a0);
				switch (menuIndex) {
				case 0:
					setMenuStatus(GameControl.MenuStatus.TOP_MAP);
					break;
				case 1:
					GameMainActivity.activity.finish();
					break;
				case 2:
					setMenuStatus(GameControl.MenuStatus.MENU_ABOUT);
					break;

				default:
					break;
				}
				break;

			default:
				break;
			}

			switch (menuButton.keyAction(te)) {
			case 3:
				GameMainActivity.activity.changeView(3);
				break;

			default:
				break;
			}
			break;

		case MENU_ABOUT:
			// The audio toggles receive every touch on this page; the back button returns to the
			// title menu.
			musicButton.keyAction(te);
			effButton.keyAction(te);
			switch (lBackButton.keyAction(te)) {
			case 3:
				MuAuPlayer.muaup.aupStart(MUAU.a0);
				setMenuStatus(GameControl.MenuStatus.MENU_NONE);
				break;

			default:
				break;
			}
			break;
		case MENU_TOP:
			layerKeyAction(te);
			break;
		case MENU_BUY:
			buyGame.keyAction(te);
			break;
		case TOP_MAP:
			mapKeyAction(te);
			break;
		default:
			break;
		}
	}

	/**
	 * Handles the level grid. Back returns to the ring, and the shop shows the tip when getGmode()
	 * is 0 and otherwise calls changeView(2). An enabled level button starts that level.
	 */
	private void layerKeyAction(TouchEvent te) {
		switch (backButton.keyAction(te)) {
		case 3:
			MuAuPlayer.muaup.aupStart(MUAU.a0);
			setMenuStatus(GameControl.MenuStatus.TOP_MAP);
			break;

		default:
			break;
		}

		switch (shopButton.keyAction(te)) {
		case 3:
			MuAuPlayer.muaup.aupStart(MUAU.a0);
			switch (DB.db.getGmode()) {
			case 0:
				showTip();
				break;
			default:
				GameMainActivity.activity.changeView(2);
				break;
			}
			break;

		default:
			break;
		}

		for (int i = 0; i < layerSelectButtons.length; i++) {
			switch (layerSelectButtons[i].keyAction(te)) {
			case 3:
				// A disabled button takes the touch with no effect, and the loop goes on to the
				// next button.
				if (layerSelectButtons[i].isEnable) {
					MuAuPlayer.muaup.aupStart(MUAU.a16);
					GameData.mapTypeIndex = selectIndex;
					GameData.mapSelectIndex = i;
					// Levels are numbered in blocks of DB.LEVELS per ring cell; with DB.LEVELS at
					// 8, cell 1 and button 3 give mapIndex 11.
					GameData.mapIndex = selectIndex*DB.LEVELS + i;
					// With getGmode() 0, the third button opens the buy layer instead of the
					// level; the GameData fields are already set on either path.
					if(i==2&&DB.db.getGmode()==0){
						setMenuStatus(GameControl.MenuStatus.MENU_BUY);
						// Returning ends the loop, so no later button handles a touch that has
						// already changed the screen.
						return;
					}
					GameMainActivity.activity.changeView(1);
					return;
				}
				break;

			default:
				break;
			}
		}

	}

	/**
	 * Handles the ring screen. When the back button fires, the cells, the shop and the drag
	 * tracking all skip that event.
	 */
	private void mapKeyAction(TouchEvent te) {
		switch (backButton.keyAction(te)) {
		case 3:
			MuAuPlayer.muaup.aupStart(MUAU.a0);
			setMenuStatus(GameControl.MenuStatus.MENU_NONE);
			break;

		default:
			for (SelectCell cell : cellList) {
				switch (cell.keyAction(te)) {
				case 3:
					// A touch that has already dragged the ring does not open a cell. Only the
					// selected front cell opens; a locked or unselected one plays the sound but
					// stays on this screen.
					if (!isMove) {
						MuAuPlayer.muaup.aupStart(MUAU.a0);
						if (!cell.isLock && cell.index == selectIndex) {
							// The early return also skips the drag block, so teIndex stays set;
							// setMenuStatus(TOP_MAP) clears it when the ring is shown again.
							setMenuStatus(GameControl.MenuStatus.MENU_TOP);
							return;
						}
					}
					break;

				default:
					break;
				}
			}

			switch (shopButton.keyAction(te)) {
			case 3:
				MuAuPlayer.muaup.aupStart(MUAU.a0);
				switch (DB.db.getGmode()) {
				case 0:
					showTip();
					break;
				default:
					GameMainActivity.activity.changeView(2);
					break;
				}
				break;

			default:
				break;
			}
			// Drag tracking: DOWN claims the finger, MOVE turns the ring, and UP releases the
			// finger and starts the snap.
			switch (teIndex) {
			case -1:
				switch (te.getEventType()) {
				case TouchEvent.DOWN:
					teIndex = te.touchIndex;
					startPoint = new JPoint(te.point.x, te.point.y);
					isMove = false;
					break;

				default:
					break;
				}
				break;

			default:
				if (teIndex == te.touchIndex) {
					switch (te.getEventType()) {
					case TouchEvent.UP:
						// 如果结束滑动了
						teIndex = -1;
						// The lights start fading in and the nearest quarter turn becomes the
						// target for mapLogic.
						setLightState(2);
						checkToRotateNum();
						break;
					case TouchEvent.MOVE:
						float off = te.point.x - startPoint.x;
						// Moves of 10 pixels or less are ignored and startPoint is left as it is,
						// so slow movement builds up until it passes the threshold.
						if (off > 10 || off < -10) {
							isMove = true;
							// 800 pixels of drag turn a full 360 entries: a 40-pixel move adds 18,
							// and the cast truncates, so 11 pixels add 4 rather than 4.95.
							rotateNum += (int) (360 * off / 800);
							while (rotateNum >= position.length)
								rotateNum -= position.length;
							while (rotateNum < 0)
								rotateNum += position.length;
							toRotateNum = rotateNum;
							// Moving the start point makes each step relative to the last applied
							// move rather than to the DOWN point.
							startPoint.x = te.point.x;
							for (SelectCell cell : cellList) {
								// Cell c sits c quarter turns ahead of rotateNum, e.g. rotateNum 10
								// puts cell 1 at entry 100.
								int rotateIndex = rotateNum + cell.index * 90;
								while (rotateIndex >= position.length)
									rotateIndex -= position.length;
								while (rotateIndex < 0)
									rotateIndex += position.length;
								cell.setPosition(position[rotateIndex][0], position[rotateIndex][1], position[rotateIndex][2]);
							}
							Collections.sort(cellList, sortComparator);
							// Hides the light images until the finger is lifted.
							setLightState(1);
						}
						break;
					default:
						break;
					}
				}
				break;

			}
			break;
		}
	}

	/**
	 * Picks the nearest of 0, 90, 180, 270 or 360 as the snap target. For example, rotateNum 200
	 * gives 180.
	 */
	private void checkToRotateNum() {
		// Ties go to the lower angle, because only a strictly smaller difference replaces the
		// current best; rotateNum 45 gives 0.
		int diff0 = Math.abs(rotateNum);
		int diff90 = Math.abs(rotateNum - 90);
		int diff180 = Math.abs(rotateNum - 180);
		int diff270 = Math.abs(rotateNum - 270);
		int diff360 = Math.abs(rotateNum - 360);
		int[] nums = { diff0, diff90, diff180, diff270, diff360 };
		int lIndex = 0;
		int numTemp = nums[0];
		for (int i = 1; i < nums.length; i++) {
			if (numTemp > nums[i]) {
				numTemp = nums[i];
				lIndex = i;
			}
		}
		// The front cell is the one whose entry is 0. At rotateNum 90 that is cell 3 (90 + 270 =
		// 360, which wraps to 0), so 1 maps to 3 and 3 maps to 1, and 360 counts as 0.
		toRotateNum = lIndex * 90;
		if (lIndex == 4)
			lIndex = 0;
		else if (lIndex == 1)
			lIndex = 3;
		else if (lIndex == 3)
			lIndex = 1;

		selectIndex = lIndex;
	}

	/**
	 * Only state 2 has side effects: it plays a sound and restarts the fade at alpha 150.
	 */
	public void setLightState(int lightState) {
		this.lightState = lightState;
		switch (lightState) {
		case 2:
			MuAuPlayer.muaup.aupStart(MUAU.a1);
			alpha = 150;
			break;

		default:
			break;
		}

	}

	@Override
	public void logicRun(float dt) {
		// Only the ring screen animates here, while the tip keeps running on every screen.
		switch (GameControl.menu_status) {
		case TOP_MAP:
			mapLogic();
			break;

		default:
			break;
		}
		if (isTip) {
			runTip(dt);
		}
	}

	private void mapLogic() {
		// Eases toward toRotateNum by a tenth of the gap per frame, never less than 5 degrees, and
		// clamps so it cannot overshoot. A gap of 45 moves 5; a gap of 120 moves 12.
		int rotateOff = rotateNum - toRotateNum;
		if (rotateOff > 0) {
			int speed = rotateOff / 10;
			if (speed < 5)
				speed = 5;
			rotateNum -= speed;
			if (rotateNum < toRotateNum)
				rotateNum = toRotateNum;
		} else if (rotateOff < 0) {
			int speed = rotateOff / 10;
			if (speed > -5)
				speed = -5;
			rotateNum -= speed;
			if (rotateNum > toRotateNum)
				rotateNum = toRotateNum;
		}
		// rotateOff is taken before the step, so the frame that lands on the target still
		// repositions the cells.
		if (rotateOff == 0)
			return;
		// Places each cell a quarter turn from its neighbour at the new angle, as the drag code
		// does.
		for (SelectCell cell : cellList) {
			int rotateIndex = rotateNum + cell.index * 90;
			while (rotateIndex >= position.length)
				rotateIndex -= position.length;
			while (rotateIndex < 0)
				rotateIndex += position.length;
			cell.setPosition(position[rotateIndex][0], position[rotateIndex][1], position[rotateIndex][2]);
		}
		Collections.sort(cellList, sortComparator);
	}

	/**
	 * Once tipTime reaches 2.1, the tip switches off. Until then, every 0.05 of accumulated dt,
	 * tipIndex steps one place, bouncing between 0 and the last index of GameData.alpha.
	 */
	private void runTip(float dt) {
		tipTime += dt;
		if (tipTime >= 2.1f) {
			isTip = false;
		}
		if (isTip) {
			tipStepTime += dt;
			if (tipStepTime >= 0.05f) {
				tipStepTime = 0;
				if (isTipShow) {
					tipIndex += 1;
					// At either end the index is held and the direction flips, so each end value
					// is shown for two steps in a row.
					if (tipIndex >= GameData.alpha.length) {
						tipIndex = GameData.alpha.length - 1;
						isTipShow = false;
					}
				} else {
					tipIndex -= 1;
					if (tipIndex < 0) {
						tipIndex = 0;
						isTipShow = true;
					}
				}
			}
		}
	}

	/**
	 * Restarts the tip from its first alpha even when it is already running.
	 */
	private void showTip() {
		tipTime = 0;
		tipIndex = 0;
		isTipShow = true;
		isTip = true;
	}

	@Override
	public void paint(Canvas g, Paint p) {
		switch (GameControl.menu_status) {
		case MENU_NONE:
			paintMenu(g, p);
			menuButton.paint(g, p);
			break;
		case MENU_ABOUT:
			g.drawBitmap(Pic.imageSrcs(218), 0, 0, p);
			musicButton.paint(g, p);
			effButton.paint(g, p);
			lBackButton.paint(g, p);
			break;
		case MENU_TOP:
			paintLayerSelect(g, p);
			break;
		case MENU_BUY:
			buyGame.paint(g, p);
			buyGame.show();
			break;
		case TOP_MAP:
			paintMapSelect(g, p);
			break;
		default:
			break;
		}

		// The tip is drawn over whichever screen is active.
		if (isTip) {

			g.drawBitmap(Pic.imageSrcs(210), 142, 179, p);

			if (isTipShow) {
				p.setAlpha(GameData.alpha[tipIndex]);
				g.drawBitmap(Pic.imageSrcs(209), 244, 200, p);
				// The alpha goes back to 255 after each faded draw, because the same Paint is used
				// for all later drawing.
				p.setAlpha(255);
			}
		}

		// Drawn last, so the transition covers the screen and the tip.
		ShareCtrl.sc.paintTransitionUI(g, p);
	}

	private void paintLayerSelect(Canvas g, Paint p) {
		g.drawBitmap(Pic.imageSrcs(0), 0, 0, p);
		g.drawBitmap(Pic.imageSrcs(223), 0, 0, p);
		g.drawBitmap(Pic.imageSrcs(224), 340, 10, p);

		for (int i = 0; i < layerSelectButtons.length; i++) {
			layerSelectButtons[i].paint(g, p);
		}

		backButton.paint(g, p);
		shopButton.paintX(g, p);
	}

	private void paintMenu(Canvas g, Paint p) {
		g.drawBitmap(Pic.imageSrcs(14), 0, 0, p);
		startButton.paint(g, p);
		boolean isMove = false;
		if (isMove) {
			delay = System.currentTimeMillis();
		}
	}

	private void initCloud() {

	}

	/**
	 * Cells other than the front one are drawn at alpha 100.
	 */
	private void paintMapSelect(Canvas g, Paint p) {
		g.drawBitmap(Pic.imageSrcs(0), 0, 0, p);

		for (SelectCell cell : cellList) {
			if (cell.index == selectIndex)
				cell.paint(g, p);
			else {
				p.setAlpha(100);
				cell.paint(g, p);
				p.setAlpha(255);
			}
		}
		switch (lightState) {
		case 0:
			g.drawBitmap(Pic.imageSrcs(1), 380, 155, p);
			g.drawBitmap(Pic.imageSrcs(12), 224, 0, p);
			break;
		case 2:
			// The alpha is applied before it is raised, so frames draw at 150, 200 and 250; on the
			// third, alpha reaches 300 and switches to state 0, which draws fully from the next
			// frame.
			p.setAlpha(alpha);
			alpha += 50;
			if (alpha >= 255) {
				setLightState(0);
			}
			g.drawBitmap(Pic.imageSrcs(1), 380, 155, p);
			g.drawBitmap(Pic.imageSrcs(12), 224, 0, p);
			p.setAlpha(255);
			break;

		default:
			break;
		}

		backButton.paint(g, p);
		shopButton.paintX(g, p);
	}

	@Override
	public void loadingData() {
		// loadingImage must run first: it builds layerSelectButtons, which initData fills.
		loadingImage();
		initData();

		// Clears teIndex so that a drag from an earlier visit is not resumed.
		teIndex = -1;
		eyeIndex0 = 29;
		initCloud();
	}

	/**
	 * Copies the stored value for each of the eight buttons from the leadSave row of the front
	 * ring cell. It runs on load and whenever the grid opens, so the grid follows selectIndex.
	 */
	private void initData() {
		int[][] leadSave = DB.db.getLeadSave();
		int lIndex = 0;
		for (int j = 0; j < 2; j++) {
			for (int i = 0; i < 4; i++) {
				layerSelectButtons[lIndex].setLevel(leadSave[selectIndex][lIndex]);
				lIndex++;
			}
		}
	}

	@Override
	public void disingData() {
		// Frees the same id list that loadingImage loaded.
		Pic.disImage(imageAsPNG);
	}

	public void setMenuStatus(GameControl.MenuStatus menuStatus) {
		// The shared status is set before the per-screen setup, so initData for MENU_TOP and any
		// later touch see the new screen.
		GameControl.menu_status = menuStatus;
		switch (menuStatus) {
		case MENU_NONE:
			eyeIndex0 = 18;
			menuButton.initMenu();
			break;
		case MENU_TOP:
			initData();
			break;
		case TOP_MAP:
			// Clears any tracked drag, such as one left open when a cell tap moved to the level
			// grid.
			teIndex = -1;
		default:
			break;
		}
		ShareCtrl.sc.playTransitionUI();
	}

	private ArrayList<Integer> imageAsPNG;

	private void loadingImage() {
		int[] imageNumsPNG = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 36, 37, 38, 43, 151, 152, 153, 154, 183,
				184, 185, 186, 187, 209, 210, 214, 216, 217, 218, 219, 220, 221, 222, 223, 224 };
		// With getGmode() 0, four more ids are added to the list that is loaded and later freed.
		if(DB.db.getGmode()==0){
			imageNumsPNG = new int[]{ 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 36, 37, 38, 43, 151, 152, 153, 154, 183,
					184, 185, 186, 187, 209, 210, 214, 216, 217, 218, 219, 220, 221, 222, 223, 224,176,178,180,181 };
		}
		// Cleared first, so a second load does not stack duplicate ids.
		imageAsPNG.clear();
		for (int i = 0; i < imageNumsPNG.length; i++) {
			imageAsPNG.add(imageNumsPNG[i]);
		}
		Pic.loadImage(imageAsPNG);
		if(DB.db.getGmode()==0){
			buyGame = new BuyGameLayer();
		}
		menuButton = new MenuSetButton();

		lBackButton = new JJButton(Pic.imageSrcs(216), Pic.imageSrcs(217));
		lBackButton.setPosition(662, 54);

		backButton = new JJButton(Pic.imageSrcs(2), Pic.imageSrcs(3));
		backButton.setPosition(7, 406);

		startButton = new JJButton(Pic.imageSrcs(214), Pic.imageSrcs(214));
		startButton.setPosition(336, 188);

		shopButton = new ImagesButton(13, 93, 91);
		shopButton.setPosition(709, 390, 0, 0);
		musicButton = new MusicButton();
		musicButton.setPosition(380, 160);
		effButton = new SoundButton();
		effButton.setPosition(380, 290);

		layerSelectButtons = new LayerSelect[DB.LEVELS];

		maxIndex = -1;

		// Starts from -1 and adds one for each row whose first entry is above -1; first entries 0,
		// 2, -1, -1 give 1, which unlocks cells 0 and 1. It counts rows rather than finding them,
		// so the unlocked cells are always the lowest-numbered ones.
		int[][] leadSave = DB.db.getLeadSave();
		for (int i = 0; i < leadSave.length; i++) {
			if (leadSave[i][0] > -1)
				maxIndex += 1;
		}

		int x, y, lIndex = 0;
		for (int i = 0; i < 2; i++) {
			// Rows are 155 pixels apart and columns 146 apart: row 1, column 2 is level 7 at (422,
			// 248).
			y = 93 + i * 155;
			for (int j = 0; j < 4; j++) {
				x = 130 + j * 146;
				layerSelectButtons[lIndex] = new LayerSelect(i * 4 + j + 1, x, y);
				lIndex++;
			}
		}

		Bitmap paintBitmap;
		boolean isLock;
		for (int i = 0; i < selectImage.length; i++) {
			if (i <= maxIndex) {
				paintBitmap = Pic.imageSrcs(selectImage[i]);
				isLock = false;
			} else {
				paintBitmap = Pic.imageSrcs(selectedImage[i]);
				isLock = true;
			}
			// Each cell is placed a quarter turn from its neighbour at the current rotateNum,
			// wrapped in the same way as in the drag and snap code.
			int rotateIndex = rotateNum + i * 90;
			while (rotateIndex >= position.length)
				rotateIndex -= position.length;
			while (rotateIndex < 0)
				rotateIndex += position.length;
			SelectCell cell = new SelectCell(paintBitmap, i, isLock);
			cell.setPosition(position[rotateIndex][0], position[rotateIndex][1], position[rotateIndex][2]);
			cellList.add(cell);
		}
		sortComparator = new SortComparator();
	}
}
